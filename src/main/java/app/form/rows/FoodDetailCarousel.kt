/*
 * Shows serving options as a paging carousel. setCarousel maps each ServingRow state to a card,
 * wraps the cards in one ExpandableGroup and hands that single section to the adapter. It then
 * posts a DispatchRunnable holding the cards onto the recycler view's message queue, so that work
 * runs later rather than inside this call. setupRecyclerView adds page snapping.
 */
package app.form.rows

import androidx.recyclerview.widget.PagerSnapHelper
import app.carousel2.CarouselModel
import app.dispatch.DispatchRunnable
import app.food.card.ServingCardViewHolder
import app.groupie.ItemAdapter
import app.groupie.ExpandableGroup
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import foodDetail.state.ServingItem
import java.util.Objects

class FoodDetailCarousel(
    state: ComponentModels.IdentifiedGroup<ServingItem>,
    adapter: ItemAdapter<KotlinExtensionsViewHolder>
) : CarouselModel<ServingItem>(state, adapter, CarouselDefaults()) {
    private val snapHelper = PagerSnapHelper()

    companion object {
        const val defaultIndex = 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        return when (other) {
            is FoodDetailCarousel -> carousel == other.carousel
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(carousel)
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        // PagerSnapHelper throws if the view already has a different fling listener, so attaching
        // is skipped when one is set, for example when setup runs again on the same view.
        if (recyclerView.onFlingListener == null) snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun setCarousel(carousel: ComponentModels.IdentifiedGroup<ServingItem>) {
        super.setCarousel(carousel)

        val rows = carousel.items.map { state ->
            when (state) {
                is ServingItem.ServingRow -> ServingCardViewHolder(state)
            }
        }

        val sectionModel = ExpandableGroup().apply {
            update(rows)
        }

        adapter.update(listOf(sectionModel), true)

        recyclerView.post(DispatchRunnable(rows, this))
    }
}
