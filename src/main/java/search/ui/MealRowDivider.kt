/*
 * Draws dividers between rows of a search result list and pads its last row. getItemOffsets adds a
 * bottom offset the height of the search footer, but only to the final adapter position. onDraw
 * walks the visible children in pairs and draws a divider under a meal, info or food row, unless
 * the row after it is a section header or an empty state. The divider drawable comes from the
 * common row divider resource and is set in init when a context is given.
 */
package search.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ChildDividerOffset
import app.actionsheet.DividerDrawer
import com.calnolix.calnolix.R
import ui.search.SearchSectionHeaderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class MealRowDivider(context: Context?) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

    init {
        // Without a context, or when the resource lookup yields null, setDrawable is not called
        // here.
        context?.let { ContextCompat.getDrawable(it, R.drawable.common_row_divider) }?.let {
            setDrawable(it)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // If the adapter is not a GroupAdapter, no offset is applied at all.
        val itemCount = (parent.adapter as? GroupAdapter<*>)?.itemCount ?: return

        // With 5 items, only position 4 passes this check. A detached view reports -1 and also
        // returns here.
        if (position < itemCount - 1) {
            return
        }

        // the last row gets a bottom offset the height of the footer
        outRect.bottom = view.resources.getDimension(R.dimen.search_footer_height).toInt()
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn when no drawable is set.
        val dividerDrawable = drawable ?: return
        val paddingLeft = parent.resources.getDimension(R.dimen.common_padding_start).toInt()
        val containerViewWidth = parent.width
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val childViewHolder = parent.getChildViewHolder(childView)
            val childItem = (childViewHolder as? GroupieViewHolder)?.item

            // The last visible child has no successor, so the loop stops there and no divider is
            // drawn below it.
            val nextChildView = parent.getChildAt(i + 1) ?: return
            val nextChildViewHolder = parent.getChildViewHolder(nextChildView)
            // If the next holder is not a GroupieViewHolder, no divider is drawn above that row.
            val nextChildItem = (nextChildViewHolder as? GroupieViewHolder)?.item ?: continue

            if (nextChildItem is SearchSectionHeaderItem || nextChildItem is EmptyStateItem) {
                continue
            }

            val shouldDrawDivider = when (childItem) {
                is MealSearchRow -> true
                is SearchInfoItem -> true
                is SearchFoodItem -> true
                else -> false
            }

            if (!shouldDrawDivider) {
                continue
            }

            val params = childView.layoutParams as RecyclerView.LayoutParams
            // The divider's y comes from the child's bottom plus its bottom margin, adjusted by
            // ChildDividerOffset. The same value serves as both top and bottom.
            val top = ChildDividerOffset.offsetFor(childView, childView.bottom + params.bottomMargin)

            // The divider runs from the start padding dimension to the full width of the parent.
            DividerDrawer.draw(
                dividerDrawable,
                top,
                paddingLeft,
                top,
                containerViewWidth,
                canvas
            )
        }
    }
}
