/*
 * Runs the cart screen. onViewCreated builds a CartToolbar and a fresh adapter and layout manager,
 * gets a fragment-scoped CartPresenter, and passes it the navigation arguments and then this
 * fragment. It then observes four LiveData streams from presenter.getAdapter() before calling
 * onCreate2. The presenter and headerHelper are nulled in onDestroyView, so the lifecycle forwards
 * use safe calls and do nothing while no view exists. Toolbar selections come back through
 * onStateSelected and go to the presenter.
 */
package com.calnolix.calnolix.modules.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.measurement.ListDividerDecoration
import app.ui.cart.CartToolbar
import cart.CartFragmentArgs
import cart.CartObserver
import cart.CartPresenter
import cart.CartRowClickListener
import cart.CartRowView
import cart.CartView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import kotlinx.android.synthetic.main.cart_fragment.recyclerView
import kotlinx.android.synthetic.main.cart_fragment.rootLayout

class CartFragment : BaseFragment(), CartRowView, CartToolbar.ToolbarListener {

    companion object {
        const val initialValue = 0
    }

    /**
     * Typed as CartView but filled with a CartPresenter in onViewCreated; it is null before that
     * and after onDestroyView.
     */
    var presenter: CartView? = null
    var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = null
    private var layoutManager: LinearLayoutManager? = null
    internal var headerHelper: CartToolbar? = null

    override val isHeaderEnabled: Boolean = true
    override val isFooterEnabled: Boolean
        get() = false

    /**
     * Lazily reads the fragment's arguments Bundle into CartFragmentArgs on first access; navArgs
     * throws IllegalStateException if the fragment has no arguments.
     */
    private val viewModel by navArgs<CartFragmentArgs>()

    /********************************************** Lifecycle **********************************************/

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflateView(
            R.layout.cart_fragment, container, inflater
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before it is dropped, so later pause, resume or start
        // callbacks reach no presenter until onViewCreated assigns a new one.
        presenter?.detachView()
        presenter = null
        headerHelper = null
    }

    override fun onPause() {
        // The presenter pauses before super here, and in onResume it resumes only after super.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    /********************************************** Setup **********************************************/

    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is built only while the fragment has a context; otherwise headerHelper stays
        // null.
        context?.let { ctx ->
            headerHelper = CartToolbar(ctx).apply {
                attachTo(this@CartFragment.rootLayout)
            }
        }

        adapter = ItemAdapter()
        // A LayoutManager can belong to only one RecyclerView, hence a new one for each view
        // creation.
        layoutManager = LinearLayoutManager(context)

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        showLoadingOverlay(recyclerView, rootLayout)

        val itemDecoration = ListDividerDecoration(
                context, 2
        )

        // Setup RecyclerView
        with(recyclerView) {
            isNestedScrollingEnabled = true
            // Qualified because inside with(recyclerView) bare adapter and layoutManager would
            // name the RecyclerView's own properties.
            adapter = this@CartFragment.adapter
            addItemDecoration(itemDecoration)
            layoutManager = this@CartFragment.layoutManager
        }

        // Inject Presenter
        this.adapter?.setOnItemLongClickListener(CartRowClickListener(this@CartFragment, 0))
        // Long click uses index 0 and click uses 1, the reverse of the numbering in
        // CardListFragment.
        this.adapter?.setOnItemClickListener(CartRowClickListener(this@CartFragment, 1))
        // ViewModelProvider returns the same CartPresenter for this fragment across configuration
        // changes; it gets the navigation arguments before this fragment is passed in.
        presenter = ViewModelProvider(this).get(CartPresenter::class.java)
        presenter?.openCartArgs(args = viewModel)
        presenter?.showItemDetail(this@CartFragment)

        // Setup Cart
        presenter?.getAdapter()?.apply {
            // Each observer's index selects which stream (header, sections, toolbar, loading) it
            // handles.
            header.distinctUntilChanged().observe(viewLifecycleOwner, CartObserver(this@CartFragment, 0))
            sections.distinctUntilChanged().observe(viewLifecycleOwner, CartObserver(this@CartFragment, 1))
            toolbar.distinctUntilChanged().observe(viewLifecycleOwner, CartObserver(this@CartFragment, 2))
            isLoading.distinctUntilChanged().observe(viewLifecycleOwner, CartObserver(this@CartFragment, 3))
        }
        // Called only after all four observers are registered.
        presenter?.onCreate2()
    }

    /********************************************** Cart Toolbar State **********************************************/

    override fun onStateSelected(toolbar: app.cart.ui2.Toolbar) {
        // Safe call: a selection arriving after onDestroyView is ignored.
        presenter?.showCartState(toolbar)
    }
}
