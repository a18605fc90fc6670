/*
 * Binds a description item's text into a single paragraph-styled gray TextView. Equality, hash and
 * id come only from item, so rows over equal items compare equal and share an id.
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
import java.util.Objects

/** Description row is used to display the meal description. */
class DescriptionRow(
  val item: DetailItem.DescriptionItem
) : DeprecatedGroupieItem() {

  val data = item.state
  lateinit var textView: TextView

  override fun bind(holder: ViewHolderBase, position: Int) {
    // Throws ClassCastException if the holder is any other ViewHolderBase subtype.
    val viewHolder = holder as KotlinExtensionsViewHolder

    textView = viewHolder.findCachedView(R.id.textView) as TextView
    FontStyle.Paragraph.applyTo(textView)
    ThemeColor.GrayColor.tintText(textView)
    textView.text = data.text
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only the exact DescriptionRow class passes; subclasses are never equal.
    if (other?.javaClass != DescriptionRow::class.java) return false
    return when (other) {
      is DescriptionRow -> item == other.item
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // The stableId hash widened to Long, so equal stable ids always give equal row ids.
    return item.stableId().hashCode().toLong()
  }

  override fun getLayout(): Int {
    return com.calnolix.calnolix.R.layout.meal_detail_row_description
  }

}
