/*
 * Shows a grid route as a nested grid row. The column count and spacing mode are fixed in the
 * constructor from the route's state. When a grid is set, the base class receives it first, and
 * then the shared adapter is refilled with card rows built from the grid's items. Equality and
 * hash use only the wrapped route.
 */
package app.fentalin

import app.decor.SpacingItemDecoration
import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.nutrition.dashboard.GridState
import app.nutrition.dashboard.ScreenNav
import app.nutrition.dashboard.ScreenRoute
import app.screen.ScreenUtils
import bralenia.BraleNiaCardRow
import grid.NestedGridItem
import java.util.Objects

/**
 * Example: a MainGridState with isRow = true gives 1 column and VERTICAL 20dp spacing; isRow =
 * false, or any other GridState, gives 2 columns and GRID spacing.
 */
class GridRowItem(
    val item: ScreenRoute.GridRoute,
    adapter: ItemAdapter<KotlinExtensionsViewHolder>
) : NestedGridItem<ScreenNav>(
    item.state,
    adapter,
    if ((item.state as? GridState.MainGridState)?.isRow == true) 1 else 2,
    SpacingItemDecoration(
        ScreenUtils.dpToPx(20f),
        if ((item.state as? GridState.MainGridState)?.isRow == true) SpacingItemDecoration.DisplayMode.VERTICAL else SpacingItemDecoration.DisplayMode.GRID
    )
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        // The route alone decides equality, consistent with hashCode.
        return if (other is GridRowItem) this.item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun setGrid(grid: ComponentModels.IdentifiedItems<ScreenNav>) {
        (item.state as? GridState.MainGridState)?.let {
        }
        // The base class gets the grid before the adapter contents are replaced.
        super.setGrid(grid)

        // The adapter is replaced with one ExpandableGroup holding a BraleNiaCardRow per grid
        // item, in grid order.
        adapter.update(listOf<ExpandableGroup>(ExpandableGroup().apply {
            update(grid.items.map { BraleNiaCardRow(it) })
        }), true)
    }
}
