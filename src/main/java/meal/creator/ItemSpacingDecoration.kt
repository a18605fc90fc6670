/*
 * Computes per-item offsets for a RecyclerView and reads each size from dimension resources on
 * every call; the mode fixed at construction picks which rule applies.
 */
package meal.creator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import app.groupie.viewholder.KotlinExtensionsViewHolder
import ui.search.SearchSectionHeaderItem

// Mode 0 spaces carousel items horizontally; any other mode adds space above search section items.
class ItemSpacingDecoration(
    private val mode: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (mode) {
            0 -> {
                val position = parent.getChildAdapterPosition(view)
                // itemCount is the full adapter count, so only the final item gets end padding,
                // e.g. position 4 of 5 items.
                val isLast = position == state.itemCount - 1
                val isFirst = position == 0

                val paddingInterItem = view.resources.getDimension(R.dimen.meal_creator_carousel_item_padding).toInt()
                val paddingEnd = view.resources.getDimension(R.dimen.common_padding_end).toInt()

                outRect.right = if (isLast) paddingEnd else paddingInterItem
                // The first item also gets the end padding on its left, giving equal margins at
                // both ends; other items need no left inset because their neighbor's right inset
                // spaces them.
                outRect.left = if (isFirst) paddingEnd else 0
            }
            else -> {
                val holder = parent.getChildViewHolder(view)
                val model = if (holder is KotlinExtensionsViewHolder) holder.item else null
                if (model is SearchSectionHeaderItem) {
                    outRect.top = view.resources.getDimension(R.dimen.search_section_footer_height).toInt()
                }
            }
        }
    }
}
