/*
 * Binds a meal item's title and subtitle into two TextViews, black Body2 for the title and gray
 * Paragraph for the subtitle. Equality, hash and id come only from item, so rows over equal items
 * compare equal and share one id.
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

/** MealItem row is used to display meal item(s). */
class MealItemRow(
  val item: DetailItem.MealItem2
) : DeprecatedGroupieItem() {

  val data = item.state
  lateinit var titleView: TextView
  lateinit var subtitleView: TextView

  override fun bind(holder: ViewHolderBase, position: Int) {
    // Throws ClassCastException if the holder is any other ViewHolderBase subtype.
    val viewHolder = holder as KotlinExtensionsViewHolder

    titleView = viewHolder.findCachedView(R.id.titleTextView) as TextView
    subtitleView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView

    FontStyle.Body2.applyTo(titleView)
    FontStyle.Paragraph.applyTo(subtitleView)

    ThemeColor.BlackColor.tintText(titleView)
    ThemeColor.GrayColor.tintText(subtitleView)

    titleView.text = data.titleText
    // Set without a null or empty check, so the subtitle view stays visible even with no text.
    subtitleView.text = data.subtitleText
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only the exact MealItemRow class passes; a subclass instance is never equal.
    if (other?.javaClass != MealItemRow::class.java) return false
    return when (other) {
      is MealItemRow -> item == other.item
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // The Int hash of item.stableId() widened to Long, so equal stable ids give equal row ids.
    return item.stableId().hashCode().toLong()
  }

  override fun getLayout(): Int {
    return R.layout.meal_detail_row_meal_item
  }

}
