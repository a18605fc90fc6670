package app.calsatra

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.screen.ScreenUtils

/** An 8dp gap after every card of a horizontal row but the last. */
class RowItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.right = if (position == state.itemCount - 1) 0 else ScreenUtils.dpToPx(8f)
    }
}
