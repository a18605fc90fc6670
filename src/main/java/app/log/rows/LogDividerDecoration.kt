/*
 * Adds spacing and draws inset divider lines for a vertical RecyclerView of log rows. The
 * constructor swaps in the common row divider drawable when one can be loaded. getItemOffsets pads
 * prompt and course cards and reserves footer height under the last adapter item. onDraw walks
 * each pair of adjacent visible children and draws a line under the upper one only when both rows
 * pass its type rules. Both methods read the row model through KotlinExtensionsViewHolder, so any
 * other holder counts as having no item.
 */
package app.log.rows

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ChildDividerOffset
import app.actionsheet.DividerDrawer
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils
import com.calnolix.calnolix.R
import app.groupie.ItemAdapter
import log.section.LogSectionHeader

class LogDividerDecoration(
    context: Context?
) : DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    init {
        // When the drawable lookup returns null, setDrawable is skipped and the divider the base
        // class chose is kept.
        if (context != null) {
            ContextCompat.getDrawable(
                context,
                R.drawable.common_row_divider
            )?.let {
                setDrawable(it)
            }
        }
    }
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)
        val totalItems: Int = (parent.adapter as? ItemAdapter<*>)?.itemCount ?: 0
        val viewHolder = parent.getChildViewHolder(view)
        val item = when (viewHolder) {
            is KotlinExtensionsViewHolder -> viewHolder.item
            else -> null
        }
        // Rows of any other type, or with no item, get no spacing from this block.
        when (item) {
            is EmptyStateRowItem -> {
                // No extra spacing for empty state rows
            }
            is PromptRow, is CourseRowItem -> {
                // Spacing around prompt and course cards
                outRect.bottom = ScreenUtils.dpToPx(15f) // 15dp bottom spacing
                // position <= 0 also covers -1, which getChildAdapterPosition returns for a view
                // with no adapter position, so such a view gets top spacing too.
                outRect.top = if (position <= 0) ScreenUtils.dpToPx(15f) else 0 // top spacing only for the first item
            }
        }
        // Keep the last item clear of the footer
        if (position == totalItems - 1) {
            val footerHeight = view.resources.getDimension(R.dimen.log_footer_height).toInt()
            // This replaces any bottom set above, so a last prompt or course card gets the footer
            // height instead of 15dp.
            outRect.bottom = footerHeight
        }
    }
    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no drawable there is nothing to draw, so the whole pass is skipped.
        val divider = drawable ?: return
        // Lines start a fixed 50dp from the left and stop short of the end padding.
        val left = ScreenUtils.dpToPx(50f)
        val right = parent.width - parent.resources.getDimension(R.dimen.common_padding_end).toInt()
        val childCount = parent.childCount
        // The loop stops one child early so that index + 1 is always a child, and the last visible
        // row gets no line below it.
        for (index in 0 until (childCount - 1)) {
            val current = parent.getChildAt(index)
            val currentViewHolder = parent.getChildViewHolder(current as View)
            val currentViewItem = when (currentViewHolder) {
                is KotlinExtensionsViewHolder -> currentViewHolder.item
                else -> null
            }
            // A null next child ends the whole drawing pass, not just this pair.
            val next = parent.getChildAt(index + 1) ?: return
            val nextViewHolder = parent.getChildViewHolder(next as View)
            val nextViewItem = when (nextViewHolder) {
                is KotlinExtensionsViewHolder -> nextViewHolder.item
                else -> null
            }
            // No line is drawn above a section header or an empty state, nor above a row that has
            // no model.
            if (nextViewItem != null && nextViewItem !is LogSectionHeader && nextViewItem !is EmptyStateRowItem) {
                val timelineOverlap = currentViewItem is MealViewHolder ||
                    currentViewItem is MealEntryItem ||
                    currentViewItem is ExerciseEntryRowItem ||
                    currentViewItem is FoodEntryItem
                if (timelineOverlap) {
                    val layoutParams = current.layoutParams as RecyclerView.LayoutParams
                    // The line's vertical position comes from ChildDividerOffset applied to the
                    // child's bottom edge plus its bottom margin; for example, a bottom of 300 and
                    // a margin of 8 pass 308.
                    val top = ChildDividerOffset.offsetFor(
                        current,
                        current.bottom + layoutParams.bottomMargin
                    )
                    DividerDrawer.draw(divider, top, left, top, right, canvas)
                }
            }
        }
    }
}
