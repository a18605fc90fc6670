package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Returns the view holder of [child]; the other arguments are only checked for null. */
internal fun childViewHolder(
  outRect: Rect,
  view: View,
  parent: RecyclerView,
  state: RecyclerView.State,
  child: View,
): RecyclerView.ViewHolder {
  // Throws if child is not a direct child of parent, as RecyclerView.getChildViewHolder does.
  return parent.getChildViewHolder(child)
}
