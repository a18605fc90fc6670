/*
 * Vertical divider decoration for lists built from form rows and section headers. getItemOffsets
 * adds space around name, quantity and nutrition-facts rows, above section headers and below the
 * last item. onDraw then draws a divider under each divider-bearing row, shifted down by the same
 * spacing that row received. The dp values in the two methods must stay in step, or the dividers
 * drift off the gaps. The drawable is loaded in init, and with no context or no drawable,
 * setDrawable is skipped.
 */
package ui.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ChildDividerOffset
import app.actionsheet.DividerDrawer
import app.form.rows.ExpansionRow
import app.form.rows.FoodDetailCarousel
import app.form.rows.NameRow
import app.form.rows.NutrientRow
import app.form.rows.NutritionFactsRow
import app.form.rows.QuantityRow
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import com.calnolix.calnolix.R

class SectionDividerDecoration(context: Context?) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    init {
        if (context != null) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.common_row_divider)
            if (drawable != null) {
                setDrawable(drawable)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        val item = (holder as? KotlinExtensionsViewHolder)?.item
        val pos = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        // The last adapter item, at position count - 1, gets a footer-height bottom inset. If that
        // item is a NameRow, QuantityRow or NutritionFactsRow, the branch below overwrites the
        // bottom with its own smaller value.
        if (pos == count - 1) {
            outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
        }

        // Section headers get only top spacing. Other item types, and views whose holder is not a
        // KotlinExtensionsViewHolder, get no offsets beyond the last-item case.
        if (item is SectionHeaderItem) {
            outRect.top = ScreenUtils.dpToPx(10f)
        } else if (item is NameRow) {
            outRect.top = ScreenUtils.dpToPx(15f)
            outRect.bottom = ScreenUtils.dpToPx(15f)
        } else if (item is QuantityRow || item is NutritionFactsRow) {
            outRect.top = ScreenUtils.dpToPx(10f)
            outRect.bottom = ScreenUtils.dpToPx(10f)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = getDrawable() ?: return
        val divRight = parent.width
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            // Views without a KotlinExtensionsViewHolder or without an item are skipped, as are
            // section headers below, so no divider is drawn under them.
            val item = (holder as? KotlinExtensionsViewHolder)?.item ?: continue
            if (item is SectionHeaderItem) {
                continue
            }
            // FoodDetailCarousel, NutrientRow and ExpansionRow get a divider with no margin,
            // matching getItemOffsets, which gives them no spacing.
            val shouldDrawDivider = item is NameRow || item is QuantityRow || item is FoodDetailCarousel || item is NutrientRow || item is ExpansionRow || item is NutritionFactsRow
            if (shouldDrawDivider) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                val margin: Int = when {
                    item is QuantityRow || item is NutritionFactsRow -> ScreenUtils.dpToPx(10f)
                    item is NameRow -> ScreenUtils.dpToPx(15f)
                    else -> 0
                }
                // Example: a QuantityRow with bottom 400px and bottomMargin 0, where dpToPx(10f)
                // returns 30, gives top = 430, the end of the 10dp inset added below it. The value
                // ChildDividerOffset returns for that top is then passed to DividerDrawer with 0
                // and the parent width.
                val top = child.bottom + params.bottomMargin + margin
                val bottom = ChildDividerOffset.offsetFor(child, top)
                DividerDrawer.draw(divider, bottom, 0, bottom, divRight, canvas)
            }
        }
    }
}
