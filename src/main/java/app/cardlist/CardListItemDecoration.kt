package app.cardlist

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.decor.ItemOffsetDecoration
import app.screen.ScreenUtils
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.sections.SectionTitleItem

/**
 * Item Decoration for the card list adapter.
 */
class CardListItemDecoration : ItemOffsetDecoration() {

    override fun applyOffsets(
        viewHolder: RecyclerView.ViewHolder,
        holder: RecyclerView.ViewHolder?,
        itemCount: Int,
        outRect: Rect,
        position: Int
    ) {
        // Offsets for the last item are applied after the header check, so its 100 dp bottom
        // overrides a header's 15 dp. A single-item list gets both 40 dp on top and 100 dp below.
        val isLast = position == itemCount - 1

        // Add top margin only for the first item
        if (position == 0) {
            outRect.top = ScreenUtils.dpToPx(40f)
        }

        if ((viewHolder as? KotlinExtensionsViewHolder)?.item is SectionTitleItem) {
            outRect.bottom = ScreenUtils.dpToPx(15f)
        }

        if (isLast) {
            // Add extra "blank space" below the last item
            outRect.bottom = ScreenUtils.dpToPx(100f)
        }
    }
}
