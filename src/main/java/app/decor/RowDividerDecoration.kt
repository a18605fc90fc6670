/*
 * Draws one shared drawable as a divider under the items that shouldDrawDivider selects, indented
 * by the overridable left and right insets. getItemOffsets reserves the drawable's intrinsic
 * height as bottom offset for those items. onDraw then paints the drawable for each qualifying
 * visible child, starting at the position ChildDividerOffset derives from the child's bottom edge
 * plus its bottom margin. Both paths do nothing when the adapter is missing.
 */
package app.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ChildDividerOffset
import com.calnolix.calnolix.R

/**
 * Item decoration that separates items with a common row divider. Subclasses decide below which
 * items the divider is drawn.
 */
abstract class RowDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
  /**
   * Nullable because getDrawable can return null; the offset then keeps its incoming bottom value
   * and onDraw draws nothing.
   */
  private val divider =
    ContextCompat.getDrawable(context, R.drawable.common_row_divider)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    val holder = childViewHolder(outRect, view, parent, state, view)
    val listItemCount: Int = parent.adapter?.itemCount ?: return

    if (this.shouldDrawDivider(holder, listItemCount)) {
      outRect.bottom = divider?.intrinsicHeight ?: outRect.bottom
    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    validateDrawArgs(canvas, parent, state)

    val divider = divider ?: return
    val listItemCount: Int = parent.adapter?.itemCount ?: return

    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      val childHolder = parent.getChildViewHolder(child)
      val nextChild: View? = parent.getChildAt(i + 1)
      val nextChildHolder: RecyclerView.ViewHolder? =
        if (nextChild != null) {
          parent.getChildViewHolder(nextChild)
        } else {
          null
        }
      if (this.shouldDrawDivider(childHolder, listItemCount)) {
        // getChildAt returns null past the last child, so the last visible child is matched by
        // its index and still gets a divider drawn when shouldDrawDivider is true.
        if (nextChildHolder != null || i == parent.childCount - 1) {
          // The cast works because RecyclerView.LayoutParams extends MarginLayoutParams, which is
          // what gives access to bottomMargin.
          val layoutParams: ViewGroup.MarginLayoutParams = child.layoutParams as RecyclerView.LayoutParams
          val top: Int =
            ChildDividerOffset.offsetFor(child, child.bottom + layoutParams.bottomMargin)
          val bottom: Int = top + divider.intrinsicHeight
          // The divider spans the parent width minus the insets. For example, width 1080 with
          // insets 16 and 0 gives horizontal bounds 16 to 1080, and its height is the intrinsic
          // height reserved in getItemOffsets.
          divider.setBounds(getLeftInset(childHolder), top, parent.width - getRightInset(childHolder), bottom)
          divider.draw(canvas)
        }
      }
    }
  }

  /**
   * Both insets default to 0, giving a full-width divider; override them to indent per holder.
   */
  open fun getLeftInset(viewHolder: RecyclerView.ViewHolder): Int = 0

  open fun getRightInset(viewHolder: RecyclerView.ViewHolder): Int = 0

  abstract fun shouldDrawDivider(viewHolder: RecyclerView.ViewHolder, itemCount: Int): Boolean
}
