/*
 * Shows the order confirmation screen. On view creation it attaches a toolbar decorator to the
 * root layout and builds a fresh adapter and layout manager for the RecyclerView. It then gets the
 * presenter, passes it the navigation arguments, attaches itself and observes the header, items
 * and toolbar streams. Header updates land in resultsAdapter, which setupToolbar creates, so
 * setupToolbar must run before any header value arrives. Pause and resume are forwarded to the
 * presenter, which is detached and released when the view is destroyed.
 */
package com.calnolix.calnolix.modules.orderConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.login.rows.ItemSpacingDecoration
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import orderconfirmation.OrderConfirmationArgs
import orderconfirmation.OrderConfirmationObserver
import orderconfirmation.OrderConfirmationPresenter
import orderconfirmation.OrderConfirmationScreen
import orderconfirmation.OrderConfirmationView
import orderconfirmation2.OrderConfirmationToolbar
import ui.pickup.PickupHeaderItem

class OrderConfirmationFragment :
    BaseFragment(),
    OrderConfirmationScreen {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var presenter: OrderConfirmationView? = null

    var itemAdapter: ItemAdapter<KotlinExtensionsViewHolder>? = null
    private var layoutManager: LinearLayoutManager? = null
    var toolbarDecorator: OrderConfirmationToolbar? = null
    var resultsAdapter: ExpandableGroup? = null

    // Lazy initialize the navArgs()
    private val viewModelLazy = NavArgsLazy(OrderConfirmationArgs::class, ArgumentsProvider(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.order_confirmation_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only when the fragment has a context; inside apply, this is the Context handed to
        // the decorator.
        context?.apply {
            toolbarDecorator = OrderConfirmationToolbar(this)
            toolbarDecorator?.attachTo(requireView().findViewById<ConstraintLayout>(R.id.rootLayout))
        }

        // A new adapter and layout manager are built for each view, so a recreated view never
        // reuses the previous view's instances.
        itemAdapter = ItemAdapter()
        layoutManager = LinearLayoutManager(context)

        val itemCount = requireView().findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount

        for (index in 0 until itemCount) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorationAt(index)
        }

       val c = ItemSpacingDecoration(1)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = itemAdapter
            addItemDecoration(c)
            // Qualified with the fragment because inside apply a bare layoutManager would name the
            // RecyclerView's own property.
            layoutManager = this@OrderConfirmationFragment.layoutManager
        }

        // We explicitly disable updating a separate views for "change" events.
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Creates resultsAdapter before the observers are registered; while it is null,
        // applyHeaderState's null-safe call drops the header.
        setupToolbar()

        presenter = ViewModelProvider(this)[OrderConfirmationPresenter::class.java]
        // Reading viewModelLazy.value parses the fragment arguments on first access and throws
        // IllegalStateException when they are null; the arguments are set before attachView.
        presenter?.setArgs(viewModelLazy.value)
        presenter?.attachView(this)

        val state = presenter?.getState()
        state?.apply {
            // One observer class handles all three streams, told apart by key: 0 header, 1 order
            // sections, 2 toolbar.
            header.distinctUntilChanged().observe(this@OrderConfirmationFragment.viewLifecycleOwner, OrderConfirmationObserver(this@OrderConfirmationFragment, DEFAULT_VALUE))
            items.distinctUntilChanged().observe(this@OrderConfirmationFragment.viewLifecycleOwner, OrderConfirmationObserver(this@OrderConfirmationFragment, 1))
            toolbar.distinctUntilChanged().observe(this@OrderConfirmationFragment.viewLifecycleOwner, OrderConfirmationObserver(this@OrderConfirmationFragment, 2))
        }
        presenter?.onCreate2(null)
    }

    override fun setupToolbar() {
        // Each call replaces the group, discarding any header already placed in it.
        resultsAdapter = ExpandableGroup()
    }

    override val isHeaderEnabled = false

    override fun applyHeaderState(state: ComponentModels.TitledButtonPair?) {
        // A null state leaves the current header untouched; otherwise the group's content becomes
        // the single PickupHeaderItem.
        state ?: return
        resultsAdapter?.update(listOf(PickupHeaderItem(state)))
    }

    override val isFooterEnabled = false

    /**
     * Supplies the arguments Bundle to NavArgsLazy, which calls it only when value is first read,
     * not when the field is constructed.
     */
    private class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
