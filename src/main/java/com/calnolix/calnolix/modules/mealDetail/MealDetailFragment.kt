/*
 * Shows the meal detail screen as a Fragment that draws a list of items and forwards user actions
 * to a presenter. When the view is created, it sets up the RecyclerView, the floating toolbar and
 * the action sheet. It then gets MealDetailViewModel, registers itself for events, passes the
 * navigation args, and observes five state fields, each routed to a MealDetailObserver tagged with
 * an index from 0 to 4. The listener callbacks each forward to one presenter method. The soft
 * input mode is ADJUST_NOTHING while the fragment is started or resumed and goes back to
 * ADJUST_RESIZE on pause. onDestroyView detaches the presenter and clears the references that
 * point at the view.
 */
package com.calnolix.calnolix.modules.mealDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.base.view.BaseFragment

import androidx.navigation.NavArgsLazy

import kotlinx.android.synthetic.main.meal_detail_fragment.*

import app.mvp.ComponentModels
import app.actionsheet.DispatchRunnable
import app.prefs.ControllerVisibilityListener
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mealdetail.CounterButton
import app.mealdetail.MealDetailEvents
import app.mealdetail.MealDetailObserver
import app.mealdetail.MealDetailPresenter
import app.mealdetail.MealDetailViewModel
import app.mealdetail.MealDetailFragmentArgs
import app.mealdetail.TitleItem
import app.mealdetail.ToolbarState
import app.ui.mealdetail.MealDetailCounterItem
import app.ui.mealdetail.SectionDividerDecoration
import app.mealdetail2.CounterRow
import mealdetail.MealDetailToolbar
import click.MealDetailHeader

import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter

class MealDetailFragment :
    BaseFragment(),
    MealDetailEvents,
    MealDetailHeader.HeaderListener,
    MealDetailCounterItem.Listener,
    CounterRow.CounterListener,
    MealDetailToolbar.Listener {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    // region Properties
    var viewModel: MealDetailPresenter? = null
    var layoutManager: LinearLayoutManager? = null
    var floatingMenu: MealDetailToolbar? = null
    /**
     * Created once for each fragment instance, so it outlives view recreation; onDestroyView
     * unhooks it from the RecyclerView.
     */
    var adapter: ItemAdapter<KotlinExtensionsViewHolder> =
        ItemAdapter()
    /**
     * Both this group and secondaryAdapter are replaced, not cleared, by resetAdapters.
     */
    var pendingUpdates: ExpandableGroup = ExpandableGroup()
    var secondaryAdapter: ItemAdapter<KotlinExtensionsViewHolder> =
        ItemAdapter()
    /**
     * Built when the fragment is constructed; it is attached to the host only in onViewCreated,
     * and only if the activity root is a CoordinatorLayout.
     */
    var actionSheet: BaseActionSheet<ComponentModels.ActionSheet> =
        BaseActionSheet<ComponentModels.ActionSheet>().apply {
            presenter = this@MealDetailFragment.viewModel
            mode = BaseActionSheet.SheetMode.MODAL
        }
    /**
     * Parses MealDetailFragmentArgs from the arguments Bundle on first read, which happens in
     * onViewCreated; a fragment started without arguments throws IllegalStateException there.
     */
    val viewModelProvider: MealDetailFragmentArgs by NavArgsLazy(MealDetailFragmentArgs::class) {
        this.arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    // endregion

    // region Fragment
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateView(R.layout.meal_detail_fragment, container, inflater)

    /**
     * The presenter is detached and the adapter is unset because both outlive the view; the
     * RecyclerView would otherwise keep holding the fragment-owned adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.detachView()
        viewModel = null
        floatingMenu = null
        recyclerView.adapter = null
    }

    /**
     * Brings back resize behaviour for whatever screen takes over the window.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onResume() {
        super.onResume()
        hideLoading()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    /**
     * Tracks the screen on every start, so returning to the fragment tracks it again; onResume
     * sets the same input mode again.
     */
    override fun onStart() {
        super.onStart()
        viewModel?.trackScreen()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh LinearLayoutManager is made for each view, since one manager cannot serve two
        // RecyclerView instances.
        layoutManager = LinearLayoutManager(context)

        recyclerView.run {
            val decorationCount = itemDecorationCount
            (0 until decorationCount).forEach { index ->
                recyclerView.removeItemDecorationAt(index)
            }

            showLoadingOverlay(recyclerView, rootLayout)
            val decoration = SectionDividerDecoration(this@MealDetailFragment.context)
            recyclerView.apply {
                isNestedScrollingEnabled = true
                adapter = this@MealDetailFragment.adapter
                addItemDecoration(decoration)
                layoutManager = this@MealDetailFragment.layoutManager
            }
            // disable change animations
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
        }

        // setup floating menu
        context?.let {
            // Skipped when the fragment has no context, which leaves floatingMenu null.
            floatingMenu = MealDetailToolbar(it).also { toolbar -> toolbar.attachTo(rootLayout) }
        }
        // A tapped meal item row opens that item.
        adapter.setOnItemClickListener { item, _ -> (item as? app.mealdetail2.MealItemRow)?.let { viewModel?.showItem(it.item) } }
        // bind action sheet to the hosting activity's root layout
        val coordinatorLayout = router?.findViewById<View>(R.id.rootLayout) as? CoordinatorLayout
        // If the activity root is missing or is not a CoordinatorLayout, the sheet is never
        // attached.
        if (coordinatorLayout != null) {
            router?.let { actionSheet.attach(it, coordinatorLayout) }
        }

        // Scoped to this fragment, so the same instance is returned after a configuration change;
        // it is held only through the MealDetailPresenter type.
        viewModel = ViewModelProvider(this).get(MealDetailViewModel::class.java)
        viewModel?.showEvents(this)
        // Passes the navigation args after this fragment has been registered as the event
        // receiver.
        viewModel?.showDetails(viewModelProvider)
        // Observers are bound to viewLifecycleOwner, so they are removed with the view.
        // distinctUntilChanged drops repeated equal values for the first four fields, while
        // actionSheet delivers every emission.
        viewModel?.state?.run {
            header.distinctUntilChanged()
                .observe(viewLifecycleOwner, MealDetailObserver(this@MealDetailFragment, 0))
            sections.distinctUntilChanged()
                .observe(viewLifecycleOwner, MealDetailObserver(this@MealDetailFragment, 1))
            config.distinctUntilChanged()
                .observe(viewLifecycleOwner, MealDetailObserver(this@MealDetailFragment, 2))
            toolbar.distinctUntilChanged()
                .observe(viewLifecycleOwner, MealDetailObserver(this@MealDetailFragment, 3))
            actionSheet.observe(viewLifecycleOwner, MealDetailObserver(this@MealDetailFragment, 4))
        }

        // Runs the dispatch after the view's current message-queue work, which includes its first
        // layout.
        view.post(DispatchRunnable(this))
    }
    // endregion

    // region ListItem Events
    /** Recreates the expandable group and the secondary adapter */
    fun resetAdapters() {
        // Any items still held by the old group or secondary adapter are dropped along with them.
        pendingUpdates = ExpandableGroup()
        secondaryAdapter = ItemAdapter()
    }

    override val isFooterEnabled: Boolean get() = false

    override val isHeaderEnabled: Boolean get() = false
    // endregion

    // region Child Events
    override fun onAction(button: CounterButton) {
        // Each handler below uses a safe call, so an event that arrives after onDestroyView
        // cleared viewModel does nothing.
        viewModel?.showMealSheet(button)
    }
    // endregion

    // region Parent Events
    override fun onIncrementClicked(button: CounterButton) {
        viewModel?.showPicker(button)
    }

    override fun onBackClicked() {
        // Back is handled by resetting the presenter, not by navigating here.
        viewModel?.reset()
    }

    override fun onOptionsClicked() {
        viewModel?.clearSelection()
    }

    override fun onPrimaryAction(toolbar: ToolbarState) {
        // The primary and secondary toolbar actions call different presenter methods with the same
        // ToolbarState.
        viewModel?.updateToolbar(toolbar)
    }

    override fun onSecondaryAction(toolbar: ToolbarState) {
        viewModel?.renderToolbar(toolbar)
    }

    override fun onItemSelected(tabBarItem: TitleItem) {
        viewModel?.showTitle(tabBarItem)
    }
    // endregion
}
