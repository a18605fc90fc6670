/*
 * Shows a sticky-header RecyclerView screen whose content comes from a BelroVexViewModel that
 * survives configuration changes. onViewCreated sets up the list (divider, layout manager, no
 * change animations, click listener) and builds a modal action sheet. It then attaches the view
 * model, observes its header, sections, logDate and actionSheet LiveData on the view lifecycle,
 * and finally calls onCreate2. Pause and resume are forwarded to the presenter, and onDestroyView
 * detaches and drops it, so each new view attaches again.
 */
package com.calnolix.calnolix.modules.belroVex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.CommonStickyHeaderLayoutManager
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.base.view.BaseFragment

import search.ui.ClickRouter
import app.measurement.ListDividerDecoration
import app.mvp.ComponentModels
import app.prefs.ControllerVisibilityListener
import spacer.SpacerAdapter
import belrovex.LogDateObserver
import app.belrovex.mvp.BelroVexObserver
import app.belrovex.mvp.BelroVexScreen
import app.belrovex.mvp.BelroVexViewContract
import app.belrovex.mvp.BelroVexViewModel

class BelroVexFragment: BaseFragment(), BelroVexViewContract {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through a safe call, so
     * lifecycle callbacks outside that window do nothing.
     */
    var presenter: BelroVexScreen? = null
    var actionSheet: BaseActionSheet<ComponentModels.ActionSheet>? = null
    /**
     * Created once per fragment instance, so the same adapter is set on each RecyclerView built
     * after view recreation.
     */
    internal val adapter = SpacerAdapter()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var layoutManager: CommonStickyHeaderLayoutManager

    override val isHeaderEnabled = true
    override val isFooterEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.units_editor_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so it must drop this view here or it would keep a
        // reference to a destroyed view.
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

        val itemDecorationCount = requireView().findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorationAt(i)
        }
        val dividerItemDecoration = ListDividerDecoration(context, 21)
        layoutManager = CommonStickyHeaderLayoutManager(view.context)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = this@BelroVexFragment.adapter
            addItemDecoration(dividerItemDecoration)
            layoutManager = this@BelroVexFragment.layoutManager

            (itemAnimator as? SimpleItemAnimator)?.let {
                // With change animations off, an updated item is rebound in place instead of being
                // cross-faded between old and new views.
                it.supportsChangeAnimations = false
            }
        }

        this.adapter.setOnItemClickListener(ControllerVisibilityListener(this))

        actionSheet = BaseActionSheet<ComponentModels.ActionSheet>().apply{
            presenter = this@BelroVexFragment.presenter
            mode = BaseActionSheet.SheetMode.MODAL
        }

        // The action sheet is only attached when the activity has a root coordinator layout
        val coordinatorLayout = router?.findViewById<CoordinatorLayout>(R.id.rootLayout)
        if (coordinatorLayout != null) {
            router?.let { actionSheet?.attach(it, coordinatorLayout) }
        }

        // ViewModelProvider(this) returns the same BelroVexViewModel across configuration
        // changes, so the state outlives view recreation.
        presenter = ViewModelProvider(this).get(BelroVexViewModel::class.java).also {
            // Paired with detachView in onDestroyView, so exactly one view is attached per view
            // lifetime.
            it.attachView(this)
        }

        presenter?.getState()?.apply {
            // distinctUntilChanged skips a value equal to the previous one, so rebinding happens
            // only when header, sections or logDate really change.
            header.distinctUntilChanged().observe(this@BelroVexFragment.viewLifecycleOwner, BelroVexObserver(this@BelroVexFragment, 0))
            sections.distinctUntilChanged().observe(this@BelroVexFragment.viewLifecycleOwner, BelroVexObserver(this@BelroVexFragment, 1))
            logDate.distinctUntilChanged().observe(this@BelroVexFragment.viewLifecycleOwner, LogDateObserver)
            // actionSheet has no distinctUntilChanged, so posting an equal value twice still
            // reaches the observer each time.
            actionSheet.observe(this@BelroVexFragment.viewLifecycleOwner, BelroVexObserver(this@BelroVexFragment, 2))
        }

        // Runs after the observers are registered; savedInstanceState is null on a first creation
        // and non-null when the fragment is restored.
        presenter?.onCreate2(savedInstanceState)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        headerView?.buttonRight?.setOnClickListener (ClickRouter(this))
    }

    companion object {
        private val initialValue = 0
    }
}
