/*
 * Spaces the rows of the meal list and draws dividers between them. getItemOffsets reserves room
 * by row type: extra top and bottom space for ingredient section headers, a footer height under
 * the add row and the final row, and the divider's height under everything else. onDraw then
 * paints the divider only under meal rows whose next visible row is neither a section header nor
 * an add row. Both rely on the divider drawable loaded once at construction.
 */
package meltavo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ChildDividerOffset
import app.actionsheet.DividerDrawer
import app.garmefen.rows.GarmeFenAddRow
import app.garmefen.rows.GarmeFenMealRow
import app.meltavo.Section.IngredientSection
import app.screen.ScreenUtils
import com.calnolix.calnolix.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class SectionDividerDecoration(
    context: Context?
) : DividerItemDecoration(context, VERTICAL) {
    /**
     * This stays null when the context is null. In that case rows get no divider height and onDraw
     * draws nothing.
     */
    private var divider: Drawable? = null

    init {
        context?.let {
            divider = ContextCompat.getDrawable(it, R.drawable.common_row_divider)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)
        val section = (holder as? GroupieViewHolder)?.item
        val position = parent.getChildAdapterPosition(view)

        // Headers of other section kinds get no offsets here and keep whatever outRect already
        // held.
        if (section is GarmeFenSectionItem) {
            if (section.state is IngredientSection) {
                outRect.top = ScreenUtils.dpToPx(25f)
                outRect.bottom = ScreenUtils.dpToPx(20f)
            }
        } else if (section is GarmeFenAddRow) {
            outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
        } else {
            outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
        }

        // This runs after the type checks, so the last adapter position always ends with the
        // footer height, whatever its type. For example, with 10 items that is position 9.
        if (position == state.itemCount - 1) {
            outRect.bottom = view.resources.getDimension(R.dimen.common_footer_height).toInt()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return

        // Dividers span the parent's width, inset by the start and end padding dimensions.
        val dividerLeft = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
        val dividerRight = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val holder = parent.getChildViewHolder(child)
            val currentItem = (holder as? GroupieViewHolder)?.item

            // getChildAt past the last child gives null, so the loop stops there and the last
            // visible child never gets a divider.
            val nextChild = parent.getChildAt(i + 1) ?: return
            val nextHolder = parent.getChildViewHolder(nextChild)
            val nextItem = (nextHolder as? GroupieViewHolder)?.item

            // For example, visible rows of header, meal, meal and add get one divider, under the
            // first meal only. The second meal is followed by the add row, and the header is not a
            // meal row.
            val isLast = nextItem == null
                    || nextItem is GarmeFenSectionItem
                    || nextItem is GarmeFenAddRow

            // Skip rows that are not meal rows or that precede a section header or add row
            if (isLast || currentItem !is GarmeFenMealRow) {
                continue
            }

            val childLayoutParams = child.layoutParams as RecyclerView.LayoutParams
            val top = ChildDividerOffset.offsetFor(child, child.bottom + childLayoutParams.bottomMargin)
            DividerDrawer.draw(drawable, top, dividerLeft, top, dividerRight, canvas)
        }
    }
}
