/*
 * Sets item offsets from a fixed spacing according to displayMode. VERTICAL and HORIZONTAL give
 * every item spacing on all sides except the trailing one, which only the last adapter position
 * gets. GRID splits spacing between neighbouring columns and gives the outer columns a share of
 * the width left after the columns and inner gaps. GRID only acts with a GridLayoutManager;
 * otherwise outRect is left as it came.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing around every item depending on the display mode; the last item also gets spacing
 * on its trailing side.
 */
open class SpacingItemDecoration(
  private val spacing: Int,
  private var displayMode: DisplayMode = DisplayMode.GRID,
) : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    val holder = parent.getChildViewHolder(view)
    val position = holder.adapterPosition
    val totalItems = state.itemCount
    val layoutManager = parent.layoutManager

    when (displayMode) {
      DisplayMode.VERTICAL -> {
        outRect.left = spacing
        outRect.right = spacing
        outRect.top = spacing
        outRect.bottom = if (position == totalItems - 1) spacing else 0
      }
      DisplayMode.HORIZONTAL -> {
        outRect.left = spacing
        outRect.right = if (position == totalItems - 1) spacing else 0
        outRect.top = spacing
        outRect.bottom = spacing
      }
      DisplayMode.GRID -> {
        if (layoutManager is GridLayoutManager) {
          val cols: Int = layoutManager.spanCount
          // This is ceiling division: 7 items in 3 columns give 3 rows, and only items in row
          // index 2 get bottom spacing.
          val rows: Int = (totalItems + cols - 1) / cols
          val totalSpacing: Int = (cols - 1) * spacing
          val colWidth: Int = view.layoutParams.width
          val allColumnsWidth: Int = cols * colWidth
          // This is the parent width not taken by the columns and inner gaps; half of it is shared
          // out over the outer edges.
          val available: Int = parent.measuredWidth - (allColumnsWidth + totalSpacing)
          val smallPadding: Int = available / 2
          val col: Int = position % cols
          val nextCol: Int = col + 1

          // Adjacent right and left offsets add up to spacing. With spacing 30 and 3 columns,
          // column 0 gets right 10 and column 1 gets left 30 - 10 = 20.
          val leftSpacing: Int = spacing - col * spacing / cols
          val rightSpacing: Int = nextCol * spacing / cols
          val leftPadding: Int = smallPadding - col * smallPadding / cols
          val rightPadding: Int = nextCol * smallPadding / cols
          outRect.left = if (col == 0) leftPadding else leftSpacing
          outRect.right = if (col == cols - 1) rightPadding else rightSpacing
          outRect.top = spacing
          outRect.bottom = if (position / cols == rows - 1) spacing else 0
        }
      }
    }
  }

  enum class DisplayMode {
    HORIZONTAL,
    VERTICAL,
    GRID
  }
}
