/*
 * Renders one order confirmation row with an icon, a title and a detail line. The content comes
 * from the Row state, and the Navigation item supplies only the row id. Each bind looks up the
 * three views, applies tints and fonts, and then sets the icon resource and both texts.
 */
package order.confirmation

import android.widget.ImageView
import android.widget.TextView
import app.orderstatus.model.Navigation
import app.orderstatus.model.Row
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

public class OrderConfirmationRow(
  private val item: Navigation,
  private val state: Row
) : Item() {

  private lateinit var iconView: ImageView
  private lateinit var titleView: TextView
  private lateinit var detailView: TextView

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    iconView = viewHolder.containerView.findViewById(R.id.iconImageView)
    titleView = viewHolder.containerView.findViewById(R.id.titleTextView)
    detailView = viewHolder.containerView.findViewById(R.id.detailTextView)

    ThemeColor
        .PrimaryColor
        .tintImage(iconView)

    ThemeColor
        .BlackColor
        .tintText(titleView)

    ThemeColor
        .GrayColor
        .tintText(detailView)

    FontStyle
        .Heading3
        .applyTo(titleView)

    FontStyle
        .Paragraph
        .applyTo(detailView)

    // state.icon is used as a drawable resource id.
    iconView.setImageResource(state.icon)
    titleView.text = state.titleText
    detailView.text = state.detailText
  }

  /**
   * The id comes from the item's class name and not from its content, so every item of the same
   * Navigation class gets the same id.
   */
  override fun getId(): Long {
    return item
        .javaClass
        .name
        .hashCode()
        .toLong()
  }

  override fun getLayout(): Int = R.layout.order_confirmation_row
}
