/*
 * Binds an ingredient's quantity, title and optional subtitle, and rewires the title's vertical
 * constraints to match. With no subtitle the title is centred in the row; with one, title and
 * subtitle are chained top to bottom with a gap between them. Equality, hash and id come only from
 * item.
 */
package app.mealdetail2

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mealdetail.DetailItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import java.util.Objects

/** Ingredient row is used to display meal ingredient(s). */
class IngredientRow(
  val item: DetailItem.IngredientItem
) : DeprecatedGroupieItem() {

  val data = item.state

  lateinit var rootLayout: ConstraintLayout
  lateinit var quantityView: TextView
  lateinit var titleView: TextView
  lateinit var subtitleView: TextView

  override fun bind(holder: ViewHolderBase, position: Int) {
    val viewHolder = holder as KotlinExtensionsViewHolder

    // Looked up on every bind because constraints and visibility set here persist on a reused
    // view.
    rootLayout = viewHolder.findCachedView(R.id.rootLayout) as ConstraintLayout
    quantityView = viewHolder.findCachedView(R.id.quantityTextView) as TextView
    subtitleView = viewHolder.findCachedView(R.id.subtitleTextView) as TextView
    titleView = viewHolder.findCachedView(R.id.titleTextView) as TextView

    // Cloning copies the layout's current constraints, so only the title and subtitle anchors
    // edited below change.
    val titleAnchor = ConstraintSet()
    titleAnchor.clone(rootLayout)

    // getDimension returns pixels as a Float and toInt truncates, so for example 12.75 px becomes
    // a 12 px gap.
    val commonPadding = rootLayout.resources.getDimension(R.dimen.common_padding_text_center).toInt()

    // Without a subtitle the title is centred; otherwise title and subtitle are stacked
    if (data.subtitleText.isNullOrEmpty()) {
      subtitleView.visibility = View.GONE
      // Both vertical anchors are cleared first so a chain left from an earlier bind of the reused
      // view cannot pull the title off centre.
      titleAnchor.clear(titleView.id, ConstraintSet.TOP)
      titleAnchor.clear(titleView.id, ConstraintSet.BOTTOM)
      // Parent id 0 is ConstraintSet.PARENT_ID, so the title is centred against the row itself.
      titleAnchor.centerVertically(titleView.id, 0)

    } else {
      subtitleView.visibility = View.VISIBLE

      // Old anchors on both views are cleared before connecting, so constraints from an earlier
      // bind never mix with these.
      titleAnchor.clear(titleView.id, ConstraintSet.BOTTOM)
      titleAnchor.clear(titleView.id, ConstraintSet.TOP)

      titleAnchor.clear(subtitleView.id, ConstraintSet.TOP)
      titleAnchor.clear(subtitleView.id, ConstraintSet.BOTTOM)
      // Title and subtitle are connected to each other in both directions, forming a vertical
      // chain between the parent's top and bottom with commonPadding on each side of the link.
      titleAnchor.connect(subtitleView.id, ConstraintSet.TOP, titleView.id, ConstraintSet.BOTTOM, commonPadding)
      titleAnchor.connect(subtitleView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

      titleAnchor.connect(titleView.id, ConstraintSet.BOTTOM, subtitleView.id, ConstraintSet.TOP, commonPadding)
      titleAnchor.connect(titleView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
    }

    // The edited constraints only take effect on the views once written back here.
    titleAnchor.applyTo(rootLayout)

    FontStyle.Heading3.applyTo(quantityView)
    FontStyle.Body2.applyTo(titleView)
    FontStyle.Paragraph.applyTo(subtitleView)
    ThemeColor.BlackColor.tintText(quantityView)
    ThemeColor.BlackColor.tintText(titleView)
    ThemeColor.GrayColor.tintText(subtitleView)

    quantityView.text = data.quantityText
    titleView.text = data.titleText
    // Assigned even when the subtitle is null or empty, which clears any text left on a reused
    // hidden view.
    subtitleView.text = data.subtitleText
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only the exact IngredientRow class passes; a subclass instance is never equal.
    if (other?.javaClass != IngredientRow::class.java) return false
    return when (other) {
      is IngredientRow -> item == other.item
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    return item.stableId().hashCode().toLong()
  }

  override fun getLayout(): Int {
    return R.layout.meal_detail_row_ingredient
  }

}
