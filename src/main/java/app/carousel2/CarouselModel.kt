/*
 * A Groupie item that shows one horizontal carousel inside an outer list. bind finds the inner
 * RecyclerView, attaches the shared adapter, decoration and layout manager, then passes the stored
 * group to setCarousel for subclasses to fill. unbind detaches the adapter again.
 */
package app.carousel2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import app.mvp.ComponentModels
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * Model for a carousel of any content type
 */
abstract class CarouselModel<I>(
        internal var carousel: ComponentModels.IdentifiedGroup<I>,
        val adapter: GroupAdapter<GroupieViewHolder>,
        val itemDecoration: RecyclerView.ItemDecoration?)
    : Item() {

    /**
     * Set only in bind, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    /**
     * Derived from the group id's hash, so carousels with equal group ids share a stable id.
     */
    override fun getId() = carousel.id.hashCode().toLong()

    override fun getLayout(): Int = R.layout.base_carousel

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        recyclerView = viewHolder.findCachedView(R.id.recyclerView) as RecyclerView
        setupRecyclerView()
        // Runs after setupRecyclerView, so an override already finds the adapter attached.
        setCarousel(carousel)
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        recyclerView.adapter = null
    }

    open fun setupRecyclerView() {
        // Skips reassigning an adapter that is already attached, which would make RecyclerView
        // drop and rebind its views.
        if (recyclerView.adapter != adapter) {
            recyclerView.adapter = adapter
        }

        val dec = itemDecoration
        (0 until recyclerView.itemDecorationCount).forEach {
            recyclerView.removeItemDecorationAt(it)
        }
        // With a null decoration the list is left undecorated.
        if (dec != null) {
            recyclerView.addItemDecoration(dec)
        }

        // A layout manager kept from an earlier bind is reused; otherwise a horizontal,
        // non-reversed one is created.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    /**
     * Sets the carousel shown by this item
     *
     * @param carousel the carousel to display
     */
    open fun setCarousel(carousel: ComponentModels.IdentifiedGroup<I>) {
        this.carousel = carousel
    }
}
