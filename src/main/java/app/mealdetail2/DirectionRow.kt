/*
 * Binds one cooking direction as a number and a body text, styling the number white Heading3 and
 * the text black Body2 on each bind. Equality, hash and id come only from item, so two rows over
 * equal items compare equal and share the same id.
 */
package app.mealdetail2

import android.widget.TextView
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mealdetail.DetailItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.google.android.material.card.MaterialCardView
import java.util.Objects

/** Direction row is used to display the meal cooking direction(s). */
class DirectionRow(
  val item: DetailItem.DirectionItem
) : DeprecatedGroupieItem() {

  val data = item.state
  lateinit var numberView: TextView
  lateinit var contentView: TextView

  override fun bind(holder: ViewHolderBase, position: Int) {
    val viewHolder = holder as KotlinExtensionsViewHolder

    // Views are looked up on every bind because a recycled holder may have been bound to another
    // row before.
    numberView = viewHolder.findCachedView(R.id.numberTextView) as TextView
    val numberContainerView = viewHolder.findCachedView(R.id.numberContainerView) as MaterialCardView
    contentView = viewHolder.findCachedView(com.calnolix.calnolix.R.id.textView) as TextView

    // Text is assigned before fonts and colours are applied; both steps run on every bind.
    numberView.text = data.numberText
    contentView.text = data.text

    FontStyle.Heading3.applyTo(numberView)
    FontStyle.Body2.applyTo(contentView)
    ThemeColor.WhiteColor.tintText(numberView)
    ThemeColor.BlackColor.tintText(contentView)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only the exact DirectionRow class passes; a subclass instance is never equal.
    if (other?.javaClass != DirectionRow::class.java) return false
    return when (other) {
      is DirectionRow -> item == other.item
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // Derived from the Int hash of item.stableId(), so rows with equal stable ids share one id.
    return item.stableId().hashCode().toLong()
  }

  override fun getLayout(): Int {
    return R.layout.meal_detail_row_direction
  }

}
