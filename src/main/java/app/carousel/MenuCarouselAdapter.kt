/*
 * Converts a carousel group of list items into Groupie cards and pushes them into the adapter held
 * by the base CarouselModel. setCarousel maps each item to its card, collects the cards in one
 * Section and posts the update to the RecyclerView, whose change animations setupRecyclerView
 * turns off.
 */
package app.carousel

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.SimpleItemAnimator
import app.carousel2.CarouselModel
import app.mvp.ComponentModels
import app.shop.ListItem
import app.store.card.StoreCardSeeMoreItem
import app.store.card.StoreCategoryCard
import app.store.card.StoreMenuItemCard
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class MenuCarouselAdapter(
    carousel: ComponentModels.IdentifiedGroup<ListItem>,
    adapter: GroupAdapter<GroupieViewHolder>,
    val menuItemCardListener: StoreMenuItemCard.MenuItemListener, val parentFragment: Fragment
) :
    CarouselModel<ListItem>(carousel, adapter, CarouselItemDecoration()) {
    override fun setupRecyclerView() {
        super.setupRecyclerView()

        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun setCarousel(carousel: ComponentModels.IdentifiedGroup<ListItem>) {
        super.setCarousel(carousel)

        // The when is an expression without an else, so any added ListItem subtype needs a branch
        // here before this compiles.
        val items = carousel.items.map { item ->
            when (item) {
                is ListItem.MenuItem2 -> StoreMenuItemCard(item, menuItemCardListener, parentFragment)
                is ListItem.CategoryItem -> StoreCategoryCard(item, parentFragment)
                is ListItem.SeeMoreItem -> StoreCardSeeMoreItem(item)
            }
        }
        val section = Section()
        section.update(items)
        recyclerView.post { adapter.update(listOf(section), true) }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
