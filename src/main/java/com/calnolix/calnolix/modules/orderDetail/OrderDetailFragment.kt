/*
 * Runs a list screen built on a Groupie adapter that lives as long as the fragment, while the
 * RecyclerView is rebuilt with each view. On view creation it wires the list, gets an
 * OrderDetailPresenter scoped to the fragment, hands it the navigation arguments and this fragment
 * as its view, observes three presenter streams, and then calls onCreate2. The pause, resume and
 * start callbacks forward to the presenter. onDestroyView detaches the presenter and unhooks the
 * adapter.
 */
package com.calnolix.calnolix.modules.orderDetail

import app.actionsheet.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import androidx.navigation.NavArgsLazy
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.order_detail_fragment.*
import app.measurement.ListDividerDecoration
import orderdetail.OrderDetailFragmentArgs
import orderdetail.OrderDetailObserver
import orderdetail.OrderDetailPresenter
import orderdetail.OrderDetailView
import orderdetail.ScreenView
import orderdetail.OrderDetailRowClickListener

class OrderDetailFragment(
) : BaseFragment(), ScreenView {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every call uses ?. so lifecycle callbacks
     * outside that window do nothing.
     */
    var presenter: OrderDetailView? = null
    /**
     * Created once with the fragment, so it outlives each view and is reattached to every new
     * RecyclerView in onViewCreated.
     */
    var adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    override val isHeaderEnabled: Boolean = true

    /**
     * Built lazily from the arguments bundle; the first read, in onViewCreated, throws
     * IllegalStateException if the fragment was created without arguments.
     */
    private val navArgs by NavArgsLazy(OrderDetailFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.order_detail_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        // Drops the old RecyclerView's reference to the adapter, which outlives the view.
        recyclerView.adapter = null
    }

    override fun onPause() {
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

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        with(recyclerView) {
            isNestedScrollingEnabled = true
            adapter = this@OrderDetailFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration(context, 15))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Row taps go to an OrderDetailRowClickListener that wraps this fragment.
        adapter.setOnItemClickListener(OrderDetailRowClickListener(this))
        // ViewModelProvider(this) returns the same presenter while the fragment lives, so
        // setArguments and bindView run again on it each time the view is recreated.
        presenter = ViewModelProvider(this).get(OrderDetailPresenter::class.java)
        presenter?.setArguments(navArgs)
        presenter?.bindView(this)

        // Observe presenter state.
        presenter?.adapter?.let { adapter ->
            adapter.selectTertiary().distinctUntilChanged().observe(viewLifecycleOwner, OrderDetailObserver(this, DEFAULT_INDEX))
            // Each stream gets its own observer tagged by position: selectTertiary 0,
            // selectPrimary 1, selectSecondary 2. distinctUntilChanged skips a value equal to the
            // previous one, and viewLifecycleOwner drops the observers with the view.
            adapter.selectPrimary().distinctUntilChanged().observe(viewLifecycleOwner, OrderDetailObserver(this, DEFAULT_INDEX + 1))
            adapter.selectSecondary().distinctUntilChanged().observe(viewLifecycleOwner, OrderDetailObserver(this, DEFAULT_INDEX + 2))
        }

        // Runs last, after the arguments, the view binding and the observers are all in place.
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // headerView and buttonRight are nullable, so no handler is attached when either is
        // missing.
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
    }

    override val isFooterEnabled: Boolean
        get() = false
}
