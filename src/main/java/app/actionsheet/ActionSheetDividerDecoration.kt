/*
 * Draws separators between rows of a vertical action-sheet list, replacing the base decoration's
 * drawing with rules based on each row's item type. The constructor loads the row-divider drawable
 * when a context is given. onDraw then walks the visible children in pairs, reading each row's
 * item and the next row's item through their view holders. Expandable and bottom-divider rows use
 * their bottom edge, time-picker rows use their top edge, and no divider is drawn before a header
 * row.
 */
package app.actionsheet

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.timepicker.ui.TimePickerItem
import com.calnolix.calnolix.R

class ActionSheetDividerDecoration(context: Context?) :
    DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {
    init {
        if (context != null) {
            ContextCompat.getDrawable(context, R.drawable.common_row_divider)
                ?.let { setDrawable(it) }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn when there is no drawable, either because no context was given or
        // because the resource did not load.
        val divider = drawable ?: return
        val startPadding = parent.resources.getDimension(R.dimen.base_action_sheet_item_padding_start).toInt()
        val width =  parent.width
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            val itemHolder = parent.getChildViewHolder(child) as? KotlinExtensionsViewHolder
            val item = itemHolder?.item
            // getChildAt returns null past the last child, so the loop stops at the final visible
            // row, and that row never gets a divider.
            val nextChild = parent.getChildAt(index + 1) ?: return
            val nextItemHolder = parent.getChildViewHolder(nextChild) as? KotlinExtensionsViewHolder
            val nextItem = nextItemHolder?.item
            // no divider when the next row has no item or is a header
            if (nextItem == null || nextItem is ActionSheetHeaderItem) continue
            when {
                item is ExpandableItem || item is BottomDividerItem -> {
                    val dividerTop = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
                    val dividerOffset = ChildDividerOffset.offsetFor(child, dividerTop)
                    DividerDrawer.draw(divider, dividerOffset, startPadding, dividerOffset, width, canvas)
                }
                item is TimePickerItem -> {
                    // For time-picker rows the reference edge is the row's top, outside its top
                    // margin, instead of the bottom edge used in the branch above.
                    val dividerBottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                    val dividerOffset = ChildDividerOffset.offsetFor(child, dividerBottom)
                    DividerDrawer.draw(divider, dividerOffset, startPadding, dividerOffset, width, canvas)
                }
            }
        }
    }
}
