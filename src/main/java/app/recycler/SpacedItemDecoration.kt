/*
 * Adds 200 dp of space, via ScreenUtils.dpToPx, below the last adapter item of a RecyclerView,
 * found by matching its adapter position to the item count minus one; this decoration gives every
 * other item no offset.
 */
package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.screen.ScreenUtils

class SpacedItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewHolder = parent.getChildViewHolder(view) as? KotlinExtensionsViewHolder
        // Add white space to bottom of last item.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = ScreenUtils.dpToPx(200f)
        }
    }
}
