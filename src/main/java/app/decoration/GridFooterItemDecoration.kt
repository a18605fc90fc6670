/*
 * Adds grid spacing through the parent decoration, then gives each item in the last grid row a
 * fixed footer height as its bottom offset, replacing the spacing there.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpacingItemDecoration
import com.calnolix.calnolix.R
import kotlin.math.ceil

class GridFooterItemDecoration(spacing: Int) :
    SpacingItemDecoration(spacing, SpacingItemDecoration.DisplayMode.GRID) {

    public override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val oldBottom = outRect.bottom

        val itemPosition = parent.getChildAdapterPosition(view)

        val layoutManager = (parent.layoutManager as? GridLayoutManager)
        // Falls back to two columns when the layout manager is not a GridLayoutManager.
        val spanCount = layoutManager?.spanCount ?: 2
        // Items whose row (rounded up) matches the row count (rounded up) get the footer height below them
        val totalSpanRows = ceil((itemPosition + 1.0) / spanCount).toInt()
        // For example, with 2 spans and 5 items there are 3 rows: position 4 falls in row 3 and
        // gets the footer, while position 3 falls in row 2 and does not.
        val mostBottomSpanRows = ceil(state.itemCount.toDouble() / spanCount).toInt()
        if (totalSpanRows == mostBottomSpanRows) {
            outRect.bottom =
                view.resources.getDimension(R.dimen.store_detail_footer_height).toInt()
        } else {
            outRect.bottom = oldBottom
        }
    }
}
