/*
 * Renders one AttributeCard as a list row: each bind looks up the row's icon and text views, tints
 * both primary when the card is selected and gray otherwise, then fills the icon and title.
 * Equality and hash come from the card state alone, while the stable id comes only from the name
 * of the card's method, so two cards that share a method share an id.
 */
package app.calsatra

import android.widget.ImageView
import android.widget.TextView
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.options.AttributeCard
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects
import kotlinx.android.synthetic.main.store_selector_card_attribute.*

class VelviLioAttributeItem(@JvmField val state: AttributeCard) : DeprecatedGroupieItem() {

  // Set on every bind; reading it before the first bind throws.
  lateinit var iconImageView: ImageView

  lateinit var textView: TextView

  override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
    textView = viewHolder.textView
    iconImageView = viewHolder.iconImageView
    val color = if (state.isSelected) ThemeColor.PrimaryColor else ThemeColor.GrayColor
    color.tintImage(iconImageView)
    color.tintText(textView)
    FontStyle.Paragraph.applyTo(textView)
    // With no icon the image view is cleared, so it drops whatever image it last showed.
    state.icon?.let {
      iconImageView.setImageResource(it.toInt())
    } ?: iconImageView.setImageDrawable(null)
    textView.text = state.titleText
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    return if (other?.javaClass != VelviLioAttributeItem::class.java) {
      false
    } else (other as? VelviLioAttributeItem)?.let {
      state == it.state
    } ?: super.equals(other)
  }

  override fun hashCode(): Int = Objects.hash(state)

  override fun getId(): Long {
    return state.method.name.hashCode().toLong()
  }

  override fun getLayout(): Int {
    return R.layout.store_selector_card_attribute
  }
}
