/*
 * Shows a grid list item as a two-column nested grid of action buttons spaced 20 dp apart, passing
 * the item's state to NestedGridItem as its grid. equals and hashCode depend only on the wrapped
 * item.
 */
package store.selector

import grid.NestedGridItem
import java.util.Objects
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class LocationSectionItem(
    val item: app.options.ListItem.GridItem,
    adapter: GroupAdapter<GroupieViewHolder>
) : NestedGridItem<app.options.ActionButton>(
    grid = item.state,
    adapter = adapter,
    spanCount = 2,
    itemDecoration = app.decor.SpacingItemDecoration(spacing = app.screen.ScreenUtils.dpToPx(dp = 20f))
) {

    companion object {
        /**
         * A constant 0, exposed as a static field for Java callers.
         */
        @JvmField
        val viewType: Int = 0
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != LocationSectionItem::class.java) {
            false
        } else if (other is LocationSectionItem) {
            item == other.item
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(*arrayOf(item))
    }

    override fun setGrid(grid: app.mvp.ComponentModels.IdentifiedItems<app.options.ActionButton>) {
        super.setGrid(grid)
        // This runs after the parent has taken the new grid. A DeferredTask holding this item and
        // that grid is then posted to the nested RecyclerView, so it runs on a later pass of the
        // view's message queue instead of inline.
        recyclerView.post(app.carousel.DeferredTask(this, grid))
    }
}
