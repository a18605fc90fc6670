/*
 * Binds the meal creator screen to its fragment-scoped GarmeFenViewModel, which also serves as the
 * presenter and as the action sheet's presenter. onViewCreated builds the row adapters and the
 * bottom toolbar, creates the modal action sheet once, hands the nav args and the sheet host to
 * the view model, and then observes the state's LiveData. Header, row, time picker and toolbar
 * callbacks are passed straight to the presenter. Keyboard events are attached only between
 * onResume and onPause. onDestroyView drops every view-bound reference but keeps the action sheet.
 */
package com.calnolix.calnolix.modules.garmeFen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.garmefen.GarmeFenDialogView
import app.garmefen.GarmeFenFragmentArgs
import app.garmefen.GarmeFenLoadingListener
import app.garmefen.GarmeFenObserver
import app.garmefen.GarmeFenRowListener
import app.garmefen.GarmeFenView
import app.garmefen.GarmeFenViewModel
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.keyboard.KeyboardObserver
import app.meltavo.Header
import app.meltavo.Section
import app.meltavo.SheetState
import app.meltavo.Stepper
import app.meltavo.Toolbar as Toolbar2
import app.meltavo.TimePickerItem as TimeOption
import app.timepicker.ui.TimePickerItem
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.base.view.BaseFragment
import garmefen.GarmeFenHeader
import meltavo.GarmeFenSectionItem
import prilenia.GarmeFenBottomToolbar

/**
 * The meal creator: a header card (photo, name, attributes), the ingredient section and a bottom
 * toolbar with discard/delete and create/update. All state lives in the view model's state model;
 * this fragment only binds it.
 */
class GarmeFenFragment : BaseFragment(), GarmeFenDialogView, GarmeFenHeader.HeaderListener,
    GarmeFenSectionItem.OnCounterActionListener, TimePickerItem.OnTimeSelectedListener,
    GarmeFenBottomToolbar.Listener {

    /**
     * Set to the view model in onViewCreated and cleared in onDestroyView, so each callback below
     * uses a safe call and does nothing outside that window.
     */
    var presenter: GarmeFenView? = null
    var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = null
    var headerAdapter: ItemAdapter<KotlinExtensionsViewHolder>? = null
    /**
     * Created with each view but not added to the recycler here.
     */
    var loadingAdapter: com.xwray.groupie.Section? = null
    var toastPresenter: GarmeFenBottomToolbar? = null
    /**
     * Not cleared in onDestroyView, so a recreated view reuses the same sheet instead of building
     * a second one.
     */
    var actionSheet: BaseActionSheet<SheetState>? = null

    private val args: GarmeFenFragmentArgs by navArgs()

    override val isFooterEnabled: Boolean = false

    fun findCachedView(id: Int): View? = findCachedViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateView(R.layout.meal_creator_fragment, container, inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        adapter = ItemAdapter<KotlinExtensionsViewHolder>().apply {
            setOnItemClickListener(GarmeFenRowListener(this@GarmeFenFragment, 0))
            // The same listener kind (index 0) is used for both clicks and long clicks on rows of
            // the main adapter.
            setOnItemLongClickListener(GarmeFenRowListener(this@GarmeFenFragment, 0))
        }
        headerAdapter = ItemAdapter<KotlinExtensionsViewHolder>().apply {
            setOnItemClickListener(GarmeFenRowListener(this@GarmeFenFragment, 1))
        }
        loadingAdapter = com.xwray.groupie.Section()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Only the main adapter is set on the recycler; the header adapter is built here but not
        // attached to it.
        recyclerView.adapter = adapter
        // With no item animator, rows rebind in place on each state update without the default
        // change animations.
        recyclerView.itemAnimator = null

        // A new toolbar is attached to the root ConstraintLayout each time the view is created,
        // and it is dropped in onDestroyView.
        toastPresenter = GarmeFenBottomToolbar(requireContext()).also {
            it.attachTo(view.findViewById<ConstraintLayout>(R.id.rootLayout))
        }
        if (actionSheet == null) {
            actionSheet = BaseActionSheet<SheetState>().apply { mode = BaseActionSheet.SheetMode.MODAL }
            // The sheet is attached only if the router and a CoordinatorLayout with this id both
            // exist. If either is missing, the sheet is still kept but stays unattached, and later
            // views skip this block.
            router?.let { activity ->
                activity.findViewById<CoordinatorLayout>(R.id.rootLayout)?.let { actionSheet?.attach(activity, it) }
            }
        }

        // Scoped to the fragment, so the view model and its state outlive view recreation and
        // configuration changes.
        val viewModel = ViewModelProvider(this).get(GarmeFenViewModel::class.java)
        presenter = viewModel
        actionSheet?.presenter = viewModel
        // The args and the sheet host are set first, so they are in place when onCreate2 runs with
        // the saved state.
        viewModel.args = args
        viewModel.showSheet(this)
        viewModel.onCreate2(savedInstanceState)

        val state = viewModel.state
        // Both the sections and the header streams go through SectionsObserver into this one
        // LiveData, and the list observer below listens to it.
        val sections = androidx.lifecycle.MutableLiveData<Pair<Any?, Any?>>()
        state.sections.observe(viewLifecycleOwner, app.garmefen.SectionsObserver(sections, 0))
        state.header.observe(viewLifecycleOwner, app.garmefen.SectionsObserver(sections, 1))
        // distinctUntilChanged passes only emissions that differ by equals, so repeating the same
        // header or loading value does not rebind.
        state.header.distinctUntilChanged().observe(viewLifecycleOwner, GarmeFenObserver(this, 0))
        state.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, GarmeFenObserver(this, 1))
        sections.observe(viewLifecycleOwner, GarmeFenObserver(this, 2))
        // Toolbar and action sheet emissions are not filtered for repeats, so every emission
        // reaches the observer.
        state.toolbar.observe(viewLifecycleOwner, GarmeFenObserver(this, 3))
        state.actionSheet.observe(viewLifecycleOwner, GarmeFenObserver(this, 4))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background tracks the screen again.
        presenter?.trackScreen()
    }

    override fun onResume() {
        super.onResume()
        // Attached on resume and detached on pause, so keyboard changes reach this screen only
        // while it is resumed.
        KeyboardObserver.attach(this, GarmeFenLoadingListener(this))
    }

    override fun onPause() {
        super.onPause()
        KeyboardObserver.detachAll()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter before the references are dropped. The view model itself stays
        // alive under its fragment scope.
        presenter?.detachView()
        presenter = null
        adapter = null
        headerAdapter = null
        loadingAdapter = null
        toastPresenter = null
    }

    // The view model's names are shuffled: onBackPressed opens the photo options sheet,
    // hideKeyboard opens the photo screen and refresh leaves the screen.
    override fun onOptionsClick() {
        presenter?.onBackPressed()
    }

    override fun onAddPhotoClick() {
        presenter?.hideKeyboard()
    }

    override fun onBackClick() {
        presenter?.refresh()
    }

    override fun onActionClicked(stepper: Stepper, section: Section) {
        presenter?.showItemOptions(stepper, section)
    }

    override fun onTimeSelected(option: TimeOption) {
        presenter?.showSearchResult(option)
    }

    // The left button (discard or delete) reports as chosen, the right one (create or update) as
    // removed; showAlert confirms the discard or delete, showDialog validates and saves.
    override fun onOptionChosen(viewModel: Toolbar2) {
        presenter?.showAlert(viewModel)
    }

    override fun onOptionRemoved(viewModel: Toolbar2) {
        presenter?.showDialog(viewModel)
    }

    /** Passes each edit of the meal name to the presenter. */
    class HeaderTextWatcher(val header: Header, val presenter: GarmeFenView?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // An edit is ignored when the header has no name field; null text is sent as an empty
            // string.
            val field = header.mealNameEditText ?: return
            presenter?.onTextChanged(field, s?.toString().orEmpty())
        }
    }
}
