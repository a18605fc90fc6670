package app.locationtype.ui

import android.content.Context
import androidx.recyclerview.widget.SimpleItemAnimator
import app.carousel2.CarouselModel
import app.locationsearch.SavedLocation
import app.measurement.ListDividerDecoration
import app.mvp.ComponentModels.IdentifiedGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class LocationTypeCarouselAdapter(
        carousel: IdentifiedGroup<SavedLocation>,
        adapter: GroupAdapter<GroupieViewHolder>,
        context: Context?
) : CarouselModel<SavedLocation>(carousel, adapter, ListDividerDecoration(context, 8)) {
    /**
     * Change animations are turned off after the base setup, so rebinding a card whose selection
     * changed does not animate.
     */
    override fun setupRecyclerView() {
        super.setupRecyclerView()
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun setCarousel(carousel: IdentifiedGroup<SavedLocation>) {
        super.setCarousel(carousel)

        // Posted so it runs after the list has taken the new carousel. The list returns to the
        // first item every time the carousel is replaced.
        recyclerView.post { recyclerView.scrollToPosition(DEFAULT_POSITION) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
