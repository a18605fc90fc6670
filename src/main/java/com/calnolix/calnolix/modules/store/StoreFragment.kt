/*
 * Shows the store as a vertical RecyclerView list and forwards each item, header, cart and retry
 * callback to a StorePresenter. In onViewCreated it builds the list and adds a StoreCartToolbar
 * and a hidden, centered StoreErrorView to rootLayout. It then obtains the presenter, passes it
 * the navigation arguments and observes its state LiveData for the life of the view. onStart hands
 * any pending search result from SearchResultsHolder to the presenter once. onDestroyView detaches
 * and drops the presenter and the added views, and onPause sets the elevation of the host
 * activity's tab bar views.
 */
package com.calnolix.calnolix.modules.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.router.MessageActivity
import com.calnolix.calnolix.modules.store.state.SheetState
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.navigation.NavArgsLazy
import storescreen.LoadingStateObserver
import app.store.callbacks.StoreFragmentArgs
import app.store.callbacks.StoreItemListener
import app.store.callbacks.StorePresenter
import app.store.callbacks.StoreStateObserver
import app.shop.StoreItem.AddressItem
import app.shop.ButtonCard
import app.shop.IconCard
import app.shop.ListItem.MenuItem2
import app.shop.StoreSection2
import app.store.card.StoreMenuItemCard
import store.cart.StoreCartToolbar
import store.header.StoreHeaderItem
import app.carousel.StoreRowAddressItem
import store.section.AvailabilityHeaderItem
import storeview.StoreErrorView
import events.SearchResultsHolder
import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import log.section.SectionSpacingDecoration
import settings.CallbackHandler
import kotlinx.android.synthetic.main.store_fragment.*

class StoreFragment : BaseFragment(),
    StoreItemListener,
    StoreHeaderItem.StoreHeaderListener,
    StoreMenuItemCard.MenuItemListener,
    StoreRowAddressItem.AddressClickListener,
    AvailabilityHeaderItem.HeaderClickListener,
    StoreCartToolbar.CartListener,
    StoreErrorView.RetryListener {

    // Initial state
    var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = ItemAdapter()
    // Replaced with a new ExpandableGroup by setUp each time the view is created.
    var mapper: ExpandableGroup? = null
    var presenter: StorePresenter? = null
    var skeletonView: StoreCartToolbar? = null
    var loadingOverlay2: StoreErrorView? = null
    // The StoreFragmentArgs are parsed lazily from the fragment's arguments on first access, which
    // happens when they are passed to navigateTo in onViewCreated; missing arguments throw
    // IllegalStateException at that point.
    private val viewModelDelegate by NavArgsLazy(StoreFragmentArgs::class) {
        arguments ?: throw IllegalStateException(
            "Fragment $this has null arguments"
        )
    }

    // Like the other listener callbacks, this only forwards to the presenter and does nothing
    // while presenter is null, before onViewCreated or after onDestroyView.
    override fun onImageClick(item: MenuItem2) {
        presenter?.showSection(item)
    }

    override fun onAddressClicked(item: AddressItem) {
        presenter?.showMenuItem(item)
    }

    override fun onHeaderClick(section: StoreSection2) {
        presenter?.showBanner(section)
    }

    override val isHeaderEnabled: Boolean = false

    override val navigator: MessageActivity? get() = super<BaseFragment>.navigator

    override fun onClick() {
        presenter?.dismissLoading()
    }

    override fun onRetry() {
        presenter?.hideLoading()
    }

    val sectionAdapters = HashMap<String, ItemAdapter<KotlinExtensionsViewHolder>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.store_fragment, container, inflater)
    }

    override fun onAddToCart(button: ButtonCard, item: MenuItem2) {
        presenter?.showFilter(button, item)
    }

    override fun onQuantityChange(button: IconCard, item: MenuItem2) {
        presenter?.showOrderStatus(button, item)
    }

    override fun onCheckout(toolbar: SheetState.CartSheetState) {
        presenter?.onStoreStateChanged(toolbar)
    }

    // The presenter, toolbar and error view are released so nothing outlives the destroyed view.
    // The adapter field is kept and attached again in the next onViewCreated, so clearing
    // recyclerView.adapter unlinks it from the old RecyclerView.
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        skeletonView = null
        loadingOverlay2 = null

        recyclerView.adapter = null
    }

    // Nothing happens if there is no activity, a view is not found, or tabBar is not a
    // BottomNavigationView.
    override fun onPause() {
        super.onPause()
        (activity?.findViewById<View>(R.id.tabBar) as? BottomNavigationView)?.elevation = 8f
        activity?.findViewById<View>(R.id.tabBarBorder)?.elevation = 8f
    }

    override fun onStart() {
        super.onStart()
        // check for new navigation update on fragment start
        val storeArgs = SearchResultsHolder.searchResults
        val navigationItem = storeArgs.value

        navigationItem?.let { item ->
            presenter?.navigateTo(item)
            presenter?.trackScreen()

            storeArgs.value = null
        }?: run {
           presenter?.trackScreen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
        val spacingDecoration = SectionSpacingDecoration(2)

        for (index in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(index)
        }

        recyclerView.let {
            showLoadingOverlay(it, rootLayout)
        }

        with(recyclerView) {
            isNestedScrollingEnabled = true
            adapter = this@StoreFragment.adapter
            addItemDecoration(spacingDecoration)
            fitsSystemWindows = true
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }


        // Initial setup
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Create and init skeletonView ui
        context?.let { context ->
            skeletonView = StoreCartToolbar(context).also {
                it.attachTo(rootLayout)
            }
        }

        // Create and init loadingOverlay2 ui
        context?.let { context ->
            loadingOverlay2 = StoreErrorView(context)
            // ConstraintSet refers to views by id, so the new view gets a unique generated id. It
            // is added to rootLayout before the clone so the cloned set contains it, and it starts
            // INVISIBLE.
            val loadingOverlayId = View.generateViewId()
            loadingOverlay2?.id = loadingOverlayId
            rootLayout.addView(loadingOverlay2)
            loadingOverlay2?.visibility = View.INVISIBLE

            val constraintSet = ConstraintSet()
            constraintSet.clone(rootLayout)
            // The 0 is ConstraintSet.PARENT_ID, so the view is centered vertically in the parent.
            // The next call centers it horizontally between the parent's left and right edges with
            // no margins and a 0.5 bias.
            constraintSet.centerVertically(loadingOverlayId, 0)
            constraintSet.centerHorizontally(
                loadingOverlayId,
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                0,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                0,
                0.5f
            )
            constraintSet.applyTo(rootLayout)
        }

        // Listen for callback
        adapter?.setOnItemClickListener(CallbackHandler(this))

        // ViewModelProvider(this) returns the same instance for this fragment until the fragment
        // itself is destroyed. A recreated view therefore reattaches to the existing presenter,
        // even though onDestroyView dropped the reference.
        presenter = ViewModelProvider(this).get(StorePresenter::class.java)
        presenter?.setItemListener(this)
        presenter?.navigateTo(viewModelDelegate)

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // distinctUntilChanged keeps equal consecutive values from reaching it. isLoading has two
        // observers, the shared LoadingStateObserver.INSTANCE and a StoreStateObserver.
        presenter?.state?.let { state ->
            state.header.distinctUntilChanged().observe(viewLifecycleOwner, StoreStateObserver(this, 0))
            state.sections.distinctUntilChanged().observe(viewLifecycleOwner, StoreStateObserver(this, 1))
            state.toolbar.distinctUntilChanged().observe(viewLifecycleOwner, StoreStateObserver(this, 2))
            state.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, LoadingStateObserver.INSTANCE)

            state.emptyStateView.distinctUntilChanged().observe(viewLifecycleOwner, StoreStateObserver(this, 3))
            state.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, StoreStateObserver(this, 4))
        }

        // Runs last, after the item listener, the arguments and every observer are in place.
        presenter?.onCreate2(null)
    }

    fun setUp() {
        mapper = ExpandableGroup()
    }
}
