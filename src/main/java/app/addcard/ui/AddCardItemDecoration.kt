package app.addcard.ui

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.decor.ItemOffsetDecoration
import app.location.detail.LocationDetailFooter
import app.screen.ScreenUtils
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Item offsets for the add-card results list: space above the footer row and below the last row.
 */
public class AddCardItemDecoration : ItemOffsetDecoration() {
  public override fun applyOffsets(
    viewHolder: RecyclerView.ViewHolder,
    adjacentViewHolder: RecyclerView.ViewHolder?,
    itemCount: Int,
    outRect: Rect,
    position: Int,
  ) {
    // With itemCount 5, only position 4 gets the 80dp bottom space.
    val isLast = position == itemCount - 1
    val holder = viewHolder as? GroupieViewHolder<*>
    // A holder that is not GroupieViewHolder gives null here, so no top space is added.
    if (holder?.item is LocationDetailFooter) {
      outRect.top = ScreenUtils.dpToPx(20F)
    }
    if (isLast) {
      outRect.bottom = ScreenUtils.dpToPx(80F)
    }
  }
}
