/*
 * Nested grid section for shop states whose equality and hash follow only the wrapped grid item.
 * Each new grid is stored by the parent, then sized and filled by a DeferredTask posted to the
 * recycler view.
 */
package app.carousel

import app.decor.SpacingItemDecoration
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.screen.ScreenUtils
import app.shop.ShopState
import app.shop.StoreItem
import app.groupie.ItemAdapter
import grid.NestedGridItem
import java.util.Objects

class VelviLioGridSection(
    val item: StoreItem.GridItem,
    adapter: ItemAdapter<KotlinExtensionsViewHolder>,
) : NestedGridItem<ShopState>(item.state, adapter, 2, SpacingItemDecoration(ScreenUtils.dpToPx(20.0f))) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != VelviLioGridSection::class.java) return false

        return if (other is VelviLioGridSection) {
            item == other.item
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun setGrid(grid: ComponentModels.IdentifiedItems<ShopState>) {
        super.setGrid(grid)

        // Posted rather than run inline, so the card sizes use the recycler view's width as it
        // stands when the queued task runs, after super.setGrid has stored the grid.
        recyclerView.post(DeferredTask(this, grid))
    }
}
