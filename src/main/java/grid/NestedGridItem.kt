/*
 * Provides an abstract list row that hosts a nested RecyclerView grid. bind takes the inner
 * RecyclerView from the cached view holder and attaches the shared adapter and the given spacing
 * decoration. It then sets up a GridLayoutManager with spanCount columns and finally calls
 * setGrid, which subclasses can override to push the stored items into the grid.
 */
package grid

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpacingItemDecoration
import app.groupie.ItemAdapter
import app.groupie.ViewHolderBase
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import com.calnolix.calnolix.R

abstract class NestedGridItem<I>(
    private var grid: ComponentModels.IdentifiedItems<I>,
    val adapter: ItemAdapter<KotlinExtensionsViewHolder>,
    val spanCount: Int,
    val itemDecoration: SpacingItemDecoration,
) : DeprecatedGroupieItem() {

    /**
     * This is only assigned in bind, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    override fun getId(): Long {
        // Rows whose grids have the same id get the same row id.
        return grid.id.hashCode().toLong()
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        recyclerView = viewHolder.findCachedView(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
        repeat(recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(it)
        }
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.layoutManager = GridLayoutManager(
            this@NestedGridItem.recyclerView.context,
            spanCount,
        )
        // This runs last, so an override of setGrid sees the adapter and layout manager already in
        // place.
        setGrid(grid)
    }

    override fun getLayout() = R.layout.base_nested_grid

    open fun setGrid(grid: ComponentModels.IdentifiedItems<I>) {
        // The base version only stores the grid; it does not touch the adapter.
        this.grid = grid

    }
}
