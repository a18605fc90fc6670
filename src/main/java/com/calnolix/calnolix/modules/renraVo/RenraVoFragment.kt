/*
 * Runs a pickup location screen whose adapter and layout manager are rebuilt with each view. On
 * view creation it attaches a BottomFloatingToolbar to rootLayout, wires the RecyclerView and gets
 * a RenraVoPresenter scoped to the fragment. It then passes the presenter the navigation arguments
 * and this fragment as its RenraVoAlerts. It observes four state streams, header, sections and
 * toolbar through RenraVoObserver at indexes 0 to 2 plus isLoading, and then calls onCreate2.
 * setupToolbar creates the Section that applyHeaderState fills with a single PickupLocationHeader.
 */
package com.calnolix.calnolix.modules.renraVo

import app.actionsheet.DispatchRunnable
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
import com.xwray.groupie.Section
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.pickup_location_detail_fragment.*
import app.measurement.ListDividerDecoration
import app.mvp.ComponentModels
import app.pickup.PickupLocationHeader
import app.renravo.RenraVoAlerts
import app.renravo.RenraVoFragmentArgs
import app.renravo.RenraVoObserver
import app.renravo.RenraVoPresenter
import app.renravo.RenraVoView
import app.prefs.ControllerVisibilityListener
import app.toolbar.BaseToolbarView
import app.toolbar.BottomFloatingToolbar

class RenraVoFragment : BaseFragment(), RenraVoAlerts {

    /**
     * Set in onViewCreated and cleared in onDestroyView; all calls use ?. so lifecycle callbacks
     * outside that window do nothing.
     */
    var presenter: RenraVoView? = null
    /**
     * Null until onViewCreated, which creates a new adapter and layout manager for each view.
     */
    var adapter: GroupAdapter<GroupieViewHolder>? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Created only when a context is available; holds the bottom toolbar attached to rootLayout.
     */
    var constraintSet: BaseToolbarView? = null
    /**
     * Created in setupToolbar; until then applyHeaderState has nowhere to write, so headers
     * arriving earlier are dropped.
     */
    var listAdapter: Section? = null
    /**
     * The first read, in onViewCreated, throws IllegalStateException when the fragment has no
     * arguments bundle.
     */
    private val navArgs by NavArgsLazy(RenraVoFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val isHeaderEnabled: Boolean = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.pickup_location_detail_fragment, container, inflater)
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

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        context?.let { context ->
            constraintSet = BottomFloatingToolbar(context)
            constraintSet?.attachTo(rootLayout)
        }

        adapter =  GroupAdapter()
        layoutManager = LinearLayoutManager(context)
        // remove dividers
        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        val cellDecoration = ListDividerDecoration(context, 16)

        with(recyclerView) {
            isNestedScrollingEnabled = true
            // The this@ qualifier is needed because inside with(recyclerView) a bare adapter or
            // layoutManager names the RecyclerView's own property.
            adapter = this@RenraVoFragment.adapter
            addItemDecoration(cellDecoration)
            layoutManager = this@RenraVoFragment.layoutManager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
        // Row taps go to a ControllerVisibilityListener that wraps this fragment.
        adapter?.setOnItemClickListener(ControllerVisibilityListener(this))
        // The same presenter comes back while the fragment lives, so bindArgs and showAlerts run
        // again after each view recreation.
        presenter = ViewModelProvider(this).get(RenraVoPresenter::class.java)
        presenter?.bindArgs(navArgs)
        presenter?.showAlerts(this)
        presenter?.state?.let {
            it.header.distinctUntilChanged().observe(viewLifecycleOwner, RenraVoObserver(this, DEFAULT_INDEX))
            it.sections.distinctUntilChanged().observe(viewLifecycleOwner, RenraVoObserver(this, DEFAULT_INDEX + 1))
            it.toolbar.distinctUntilChanged().observe(viewLifecycleOwner, RenraVoObserver(this, DEFAULT_INDEX + 2))
            // A null isLoading counts as not loading.
            it.isLoading.distinctUntilChanged().observe(viewLifecycleOwner) { loading -> setLoading(loading == true) }
        }
        // Runs after the arguments, the alerts binding and all observers are in place.
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        listAdapter = Section()
        // Posting defers DispatchRunnable until the app bar's message queue runs it; nothing is
        // posted when appBarLayout is null.
        appBarLayout?.post(DispatchRunnable(this))
    }

    override fun applyHeaderState(header: ComponentModels.TitledButtonPair?) {
        // A null header leaves the current section content untouched.
        header ?: return
        val header = PickupLocationHeader(header)
        // Replaces the Section's whole content with this one header item.
        listAdapter?.update(listOf(header))
    }

    override val isFooterEnabled: Boolean
        get() = false
}
