/*
 * Shows the entry screen as a RecyclerView list whose header and rows are driven by an
 * IxsaVioEntryViewModel acting as presenter. onViewCreated sets up the list, fetches the
 * ViewModel, attaches a modal action sheet and passes in the navigation arguments. It then
 * observes the presenter's state LiveData so the screen is rebuilt as that state changes. Pause,
 * resume and start are forwarded to the presenter, and onDestroyView drops the references tied to
 * the view. Picker selections, header button taps and text edits in rows are passed back to the
 * presenter.
 */
package com.calnolix.calnolix.modules.ixsaVioEntry

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.base.view.BaseFragment
import androidx.navigation.NavArgsLazy
import app.mvp.ComponentModels
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import kotlinx.android.synthetic.main.body_measurement_entry_fragment.*
import app.actionsheet.ClickHandler
import app.measurement.ListDividerDecoration
import app.tellelia.IxsaVioEntryArgs
import app.tellelia.IxsaVioEntryView
import app.tellelia.IxsaVioEntryViewModel
import app.tellelia.IxsaVioObserver
import app.tellelia.FragmentObserver
import app.tellelia.SimpleListener
import app.ixsavio.entry.DatePickerItem
import app.ixsavio.entry.EntryState
import app.ui.picker.PickerRow

class IxsaVioEntryFragment : BaseFragment(), SimpleListener, PickerRow.OnItemSelectedListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Parsed lazily from the fragment arguments on first access, which is the showDetails call in
     * onViewCreated. The provider throws if no arguments were set.
     */
    private val navArgs: IxsaVioEntryArgs by NavArgsLazy(IxsaVioEntryArgs::class, IxsaVioEntryFragmentArgumentsProvider(this))

    val showToolbar: Boolean = true

    /**
     * Replaced in onViewCreated, because context can still be null when the fragment is
     * constructed and a layout manager may be attached to only one RecyclerView.
     */
    var layoutManager: LinearLayoutManager = LinearLayoutManager(context)

    var actionSheet: BaseActionSheet<ComponentModels.ActionSheet>? = null

    var presenter: IxsaVioEntryView? = null

    var adapter: ItemAdapter<KotlinExtensionsViewHolder> = ItemAdapter()

    override val isHeaderEnabled: Boolean get() {
        return showToolbar
    }

    override val isFooterEnabled: Boolean get() {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateView(R.layout.body_measurement_entry_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ViewModel outlives the view, so it is detached and both references are dropped.
        // onViewCreated fetches the presenter again if the view is recreated.
        presenter?.detachView()
        presenter = null
        actionSheet = null
    }

    override fun onPause() {
        // The presenter is told before super.onPause and after super.onResume, mirroring the
        // lifecycle order.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset any decorations first before adding new ones
        for (index in 0 until this.recyclerView.itemDecorationCount) {
            this.recyclerView.removeItemDecorationAt(index)
        }

        val itemDecoration = ListDividerDecoration(context, DividerItemDecoration.VERTICAL)
        layoutManager = LinearLayoutManager(context)

        recyclerView.apply {
            isNestedScrollingEnabled = true
            adapter = this@IxsaVioEntryFragment.adapter
            addItemDecoration(itemDecoration)
            layoutManager = this@IxsaVioEntryFragment.layoutManager
        }

        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Scoped to this fragment, so the same ViewModel instance is returned across configuration
        // changes.
        presenter = ViewModelProvider(this).get(IxsaVioEntryViewModel::class.java)

        actionSheet = BaseActionSheet<ComponentModels.ActionSheet>().apply {
            presenter = this@IxsaVioEntryFragment.presenter
            mode = BaseActionSheet.SheetMode.MODAL
        }
        (router?.findViewById<View>(R.id.rootLayout) as? CoordinatorLayout)?.let {
            this@IxsaVioEntryFragment.router?.let { it1 -> actionSheet?.attach(it1, it) }
        }

        // Both calls run before the observers below are registered. LiveData hands its latest
        // value to a new observer, so state set here is still delivered.
        presenter?.showOptions(this)
        presenter?.showDetails(navArgs)

        presenter?.state?.apply {
            // distinctUntilChanged skips values equal to the previous one, so an unchanged header,
            // sections or loading flag does not redraw. actionSheet is observed without it, so
            // every emission arrives.
            header.distinctUntilChanged().observe(viewLifecycleOwner, FragmentObserver(this@IxsaVioEntryFragment, DEFAULT_INDEX))
            sections.distinctUntilChanged().observe(viewLifecycleOwner, FragmentObserver(this@IxsaVioEntryFragment, 1))
            isLoading.distinctUntilChanged().observe(viewLifecycleOwner, IxsaVioObserver.instance)
            actionSheet.observe(viewLifecycleOwner, FragmentObserver(this@IxsaVioEntryFragment, 2))
        }

        // Called only after all observers are registered.
        presenter?.onCreate2(savedInstanceState)
    }

    // region -- HeaderView
    override fun setupToolbar() {
        super.setupToolbar()

        headerView?.apply {
            buttonRight?.setOnClickListener(ClickHandler(this@IxsaVioEntryFragment))
        }
    }
    // endregion

    // region -- OnItemSelected Listener (DatePicker)
    override fun onItemSelected(item: DatePickerItem) {
        presenter?.showSummary(item)
    }
    // endregion

    class ItemTextWatcher(val item: EntryState.EntryStateEntry,
                          val presenter: IxsaVioEntryView?) : TextWatcher {
        /**
         * Both afterTextChanged and onTextChanged forward the current text, so the presenter
         * receives each edit twice. A null Editable passes null text.
         */
        override fun afterTextChanged(s: Editable?) {
            presenter?.onItemChanged(s?.toString(), item)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // NoOp
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter?.onItemChanged(s?.toString(), item)
        }
    }
}
