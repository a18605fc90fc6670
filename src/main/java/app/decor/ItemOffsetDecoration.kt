/*
 * Gathers, for each child being measured, its view holder, the holder of the next child in
 * RecyclerView's child order, the adapter item count and the adapter position, and passes them to
 * the subclass's applyOffsets to fill outRect.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decoration that passes the view holder, the holder of the following child, the item count
 * and the adapter position to [applyOffsets].
 */
abstract class ItemOffsetDecoration : RecyclerView.ItemDecoration() {
  abstract fun applyOffsets(
    viewHolder: RecyclerView.ViewHolder,
    nextViewHolder: RecyclerView.ViewHolder?,
    itemCount: Int,
    outRect: Rect,
    position: Int,
  )

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State,
  ) {
    val holder = childViewHolder(outRect, view, parent, state, view)
    val position: Int = parent.getChildAdapterPosition(view)
    val adapter: RecyclerView.Adapter<*>? = parent.adapter
    val childIndex: Int = parent.indexOfChild(view)
    // indexOfChild gives -1 for a view that is not a child. getChildAt returns null past the last
    // child, so the last child gets a null next holder.
    val nextChild: View? = if (childIndex >= 0) parent.getChildAt(childIndex + 1) else null
    val nextChildHolder: RecyclerView.ViewHolder? =
      if (nextChild != null) {
        parent.getChildViewHolder(nextChild)
      } else {
        null
      }

    // With no adapter, the elvis return exits before applyOffsets runs and leaves outRect
    // untouched.
    this.applyOffsets(
      holder,
      nextChildHolder,
      adapter?.itemCount ?: return,
      outRect,
      position,
    )
  }
}
