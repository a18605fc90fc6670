/*
 * Hosts the food creator screen, where a RecyclerView fed by an ItemAdapter shows rows built from
 * presenter state. onViewCreated sets up the list, the tab listener and the action sheet, then
 * obtains the presenter, passes it the navigation arguments and observes five state streams. The
 * soft input mode is switched between resume and pause, and keyboard visibility is tracked only
 * while the screen is resumed. Text edits in rows reach the presenter through ItemTextWatcher.
 */
package com.calnolix.calnolix.modules.zenvoDex

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.actionsheet.ClickHandler
import app.zenvodex.reducer.EntryItem
import app.zenvodex.reducer.UnitButton
import app.zenvodex.rows2.ZenvoDexRow
import app.keyboard.KeyboardObserver
import app.mvp.ComponentModels
import app.prefs.ControllerVisibilityListener
import app.measurement.ListDividerDecoration
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.base.view.BaseFragment

import zenvodex.ZenvoDexFragmentArgs
import zenvodex.ZenvoDexItemView
import zenvodex.ZenvoDexObserver
import zenvodex.ZenvoDexScreen
import zenvodex.ZenvoDexTabListener
import zenvodex.ZenvoDexViewModel
import zenvodex.ZenvoDexVisibilityListener

import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder

class ZenvoDexFragment : BaseFragment(), ZenvoDexItemView, ZenvoDexRow.OnRowClickListener {

    var presenter: ZenvoDexScreen? = null

    var actionSheet = BaseActionSheet<ComponentModels.ActionSheet>().apply {
        presenter = this@ZenvoDexFragment.presenter
        mode = BaseActionSheet.SheetMode.MODAL
    }

    var itemAdapter: ItemAdapter<KotlinExtensionsViewHolder>? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Despite its name, this holds the navigation arguments, which are handed to
     * presenter.applyArguments.
     */
    private val viewModel: ZenvoDexFragmentArgs by navArgs()
    
    private val hasBackNavigation: Boolean = true

    private val showsBottomNavigation: Boolean = true

    /**
     * This returns showsBottomNavigation, which is fixed at true.
     */
    override fun hasCustomToolbar(): Boolean = showsBottomNavigation
    
    override val isFooterEnabled: Boolean get() = false
    
    override val isHeaderEnabled: Boolean get() = hasBackNavigation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(R.layout.food_creator_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
    }

    override fun onPause() {
        super.onPause()
        presenter?.onPause()
        // This mirrors onResume: the keyboard observers are detached and the window goes back to
        // ADJUST_RESIZE.
        KeyboardObserver.detachAll()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        hideLoading()
        // The keyboard starts hidden and the window pans rather than resizes, and the visibility
        // listener is reattached on every resume.
        activity?.window?.setSoftInputMode(
            (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
        KeyboardObserver.attach(this, ZenvoDexVisibilityListener(this))
    }


    override fun onStart() {
        super.onStart()
        // onViewCreated runs before onStart, so the presenter exists here. onCreate2 is called
        // again on every start, not only the first.
        presenter?.onCreate2()
        activity?.window?.setSoftInputMode(
            (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        itemAdapter = ItemAdapter()
        layoutManager = LinearLayoutManager(context)

        (0 until requireView().findViewById<RecyclerView>(R.id.recyclerView).itemDecorationCount).forEach { index ->
            requireView().findViewById<RecyclerView>(R.id.recyclerView).removeItemDecorationAt(index)
        }

        showLoadingOverlay(requireView().findViewById<RecyclerView>(R.id.recyclerView), requireView().findViewById<ConstraintLayout>(R.id.rootLayout))

        ListDividerDecoration(context, 7).also { decoration ->
            requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
                setNestedScrollingEnabled(true)
                adapter = itemAdapter
                addItemDecoration(decoration)
                // The qualifier is needed because inside apply, a bare layoutManager would refer
                // to the RecyclerView's own property.
                layoutManager = this@ZenvoDexFragment.layoutManager
            }
        }

        // With no item animator, list updates are applied without change animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null

        itemAdapter?.setOnItemClickListener(ControllerVisibilityListener(this))

        // Existing listeners are cleared first so that a recreated view does not stack a second
        // ZenvoDexTabListener on the tab layout.
        tabLayout?.clearOnTabSelectedListeners()

        tabLayout?.addOnTabSelectedListener(ZenvoDexTabListener(this))

        // The action sheet is attached only when the router exists and contains a rootLayout
        // CoordinatorLayout.
        router?.findViewById<CoordinatorLayout>(R.id.rootLayout)?.also { layout ->
            router?.also { 
                actionSheet.attach(it, layout)
            }
        }

        presenter = ViewModelProvider(this).get(ZenvoDexViewModel::class.java).apply {
            setItemCallback(this@ZenvoDexFragment)
        }
        // The item callback is set before the arguments are applied, so this fragment is already
        // registered when the presenter reads them.
        presenter?.applyArguments(viewModel)

        presenter?.state?.let {
            it.tabBar.distinctUntilChanged().observe(viewLifecycleOwner, ZenvoDexObserver(this, 0))
            it.header.distinctUntilChanged().observe(viewLifecycleOwner, ZenvoDexObserver(this, 1))
            it.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, ZenvoDexObserver(this, 2))
            it.sections.distinctUntilChanged().observe(viewLifecycleOwner, ZenvoDexObserver(this, 3))
            // actionSheet has no distinctUntilChanged, so every value posted to it reaches
            // observer 4, even one equal to the last.
            it.actionSheet.observe(viewLifecycleOwner, ZenvoDexObserver(this, 4))
        }

        presenter?.trackScreen()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
    }

    /**
     * A unit button click hides the loading indicator and passes the button to
     * presenter.selectCategory.
     */
    override fun onRowClick(button: UnitButton) {
        hideLoading()
        presenter?.selectCategory(button)
    }

    /**
     * Both onTextChanged and afterTextChanged call updateNutrient, so a single edit reports the
     * text twice. Nothing is sent when item.viewModel.editText is null.
     */
    class ItemTextWatcher(val item: EntryItem, val listener: ZenvoDexScreen?) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) { }

        override fun afterTextChanged(editable: Editable?) {
            val nutrientType = item.viewModel.editText ?: return
            listener?.updateNutrient(nutrientType, editable?.toString(), item)
        }

        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val nutrientType = item.viewModel.editText ?: return
            listener?.updateNutrient(nutrientType, sequence?.toString(), item)
        }
    }

}
