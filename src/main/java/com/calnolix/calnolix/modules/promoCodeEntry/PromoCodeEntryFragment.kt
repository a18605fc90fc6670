/*
 * Shows the promo code entry screen, which has a floating bottom toolbar and a recycler view
 * backed by a Groupie adapter. In onViewCreated the fragment first builds its views, then gets the
 * presenter from ViewModelProvider and gives it the navigation args. It then attaches itself as
 * the view, subscribes observers to the presenter's state streams and finally calls onCreate2. The
 * other lifecycle callbacks pass start, pause and resume on to the presenter, and onDestroyView
 * detaches it and drops the reference. ItemTextWatcher passes field edits back to the same
 * presenter.
 */
package com.calnolix.calnolix.modules.promoCodeEntry

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import androidx.navigation.NavArgsLazy
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.promo_code_entry_fragment.*
import app.listrows.PromoCodeItem
import app.measurement.ListDividerDecoration
import app.mvp.ComponentModels
import app.promocode.PromoCodeEntryFragmentArgs
import app.promocode.PromoCodeEntryObserver
import app.promocode.PromoCodeEntryPresenter
import app.promocode.PromoCodeEntryView
import app.promocode.PromoCodeEntryViewModel
import app.promocode.PromoCodeErrorObserver
import app.toolbar.BaseToolbarView
import app.toolbar.BottomFloatingToolbar

class PromoCodeEntryFragment() : BaseFragment(), PromoCodeEntryView {

    override val isHeaderEnabled = true
    override val isFooterEnabled = false

    /////////////////////////////////////////////////////////////////
    //                      Member Variables
    //////////////////////////////////////////////////////////////////

    // Arguments are resolved lazily from the fragment's bundle
    private val viewModelDelegate: NavArgsLazy<PromoCodeEntryFragmentArgs> = NavArgsLazy(PromoCodeEntryFragmentArgs::class) {
        // Reading viewModelDelegate.value before the fragment has an arguments bundle throws
        // IllegalStateException instead of producing default args.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Stays null outside the onViewCreated to onDestroyView window, and every call uses ?. so
     * calls outside that window do nothing.
     */
    internal var presenter: PromoCodeEntryPresenter? = null
    internal var toolbarView: BaseToolbarView? = null
    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: GroupAdapter<GroupieViewHolder>
    private var layoutManager: LinearLayoutManager? = null

    ////////////////////////////////////////////////////////////////
    //                      Lifecycle Methods
    ///////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.promo_code_entry_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        // Dropping the reference turns later ?. calls into no-ops until onViewCreated assigns a
        // presenter again.
        presenter = null
    }

    override fun onPause() {
        // The presenter is told before super.onPause, while onResume notifies it after
        // super.onResume.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from the background tracks the screen again.
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is created only when the fragment has a context; otherwise toolbarView stays
        // null.
        context?.let {
            toolbarView = BottomFloatingToolbar(it).apply {
                attachTo(rootLayout)
            }
        }
        adapter = GroupAdapter()
        layoutManager = LinearLayoutManager(context)
        recyclerView.let {
            for (i in 0 until it.itemDecorationCount) {
                it.removeItemDecorationAt(i)
            }
        }
        val dividerDecoration = ListDividerDecoration(context, 18)
        recyclerView.apply {
            isNestedScrollingEnabled = true
            // The this@ qualifier is needed because inside apply, plain adapter and layoutManager
            // resolve to the RecyclerView's own properties.
            adapter = this@PromoCodeEntryFragment.adapter
            addItemDecoration(dividerDecoration)
            layoutManager = this@PromoCodeEntryFragment.layoutManager
            // A null item animator turns off RecyclerView change and move animations.
            itemAnimator = null
        }
        // ViewModelProvider(this) returns the instance already held for this fragment if one
        // exists, so args and view are set again on each view creation.
        presenter = ViewModelProvider(this).get(PromoCodeEntryViewModel::class.java)
        presenter?.args = viewModelDelegate.value
        presenter?.attachView(this)

        // Observers are registered before onCreate, so state published there already has
        // listeners. Header, body and content use indices 0, 1 and 2. Each uses the fragment's
        // view lifecycle owner.
        presenter?.state?.let {
            it.headerState.distinctUntilChanged().observe(viewLifecycleOwner, PromoCodeEntryObserver(this, DEFAULT_INDEX))
            it.bodyState.distinctUntilChanged().observe(viewLifecycleOwner, PromoCodeEntryObserver(this, DEFAULT_INDEX + 1))
            it.contentState.distinctUntilChanged().observe(viewLifecycleOwner, PromoCodeEntryObserver(this, DEFAULT_INDEX + 2))
            // Unlike the three indexed streams, blogState goes to a single shared observer
            // instance.
            it.blogState.distinctUntilChanged().observe(viewLifecycleOwner, PromoCodeErrorObserver.INSTANCE)
        }

        // Called last so that the observers and args set above are in place first.
        presenter?.onCreate2()
    }

    /**
     * Passes the current text, together with the field model and its list item, to the presenter;
     * a null Editable is passed on as null text, and with a null presenter the edit is ignored.
     */
    class ItemTextWatcher(
        private val item: PromoCodeItem,
        private val editText: ComponentModels.TextFieldModel,
        private val presenter: PromoCodeEntryPresenter?
    ) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            presenter?.onItemTextChanged(editText, s?.toString(), item)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter?.onItemTextChanged(editText, s?.toString(), item)
        }

        // Not used
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    }

    companion object {
        /**
         * Base index for the observers; header, body and content use 0, 1 and 2.
         */
        private const val DEFAULT_INDEX = 0
    }

}
