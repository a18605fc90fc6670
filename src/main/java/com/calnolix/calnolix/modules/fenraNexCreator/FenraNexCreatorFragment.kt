/*
 * Shows an editable list of log sections in a RecyclerView and passes user actions to a presenter
 * obtained as a ViewModel. onViewCreated sets up the list and attaches the row click and
 * long-click listeners. It then gives the presenter this view and observes the presenter's header,
 * user and sections LiveData with refresh observers tagged 0, 1 and 2. Only after that does it
 * call onCreate2. Lifecycle callbacks forward pause, resume and screen tracking to the presenter,
 * and onDestroyView detaches it and drops the view-bound references. ItemTextWatcher sends text
 * edits of one section entry to the presenter.
 */
package com.calnolix.calnolix.modules.fenraNexCreator

import app.actionsheet.ClickHandler
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.SimpleItemAnimator
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.CommonStickyHeaderLayoutManager
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.measurement.ListDividerDecoration
import app.groupie.ItemAdapter
import kotlinx.android.synthetic.main.meal_section_creator_fragment.*
import app.functions.FenraNexCreatorPresenter
import app.functions.FenraNexCreatorViewModel
import app.functions.FenraNexRefreshObserver
import app.functions.FenraNexRowListener
import app.functions.SectionRowView
import logsection.LogSectionItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

class FenraNexCreatorFragment : BaseFragment(),
                                   SectionRowView {

    companion object {

        /**
         * Start index of the loop in onViewCreated that removes item decorations already on the
         * RecyclerView before a new divider is added.
         */
        const val INITIAL_VALUE: Int = 0
    }


    /**
     * Created anew in each onViewCreated and nulled in onDestroyView, so it is non-null only while
     * a view exists.
     */
    var layoutManager: CommonStickyHeaderLayoutManager? = null

    var presenter: FenraNexCreatorPresenter? = null

    /**
     * Kept as a field, so the same adapter outlives each view and is attached to every new
     * RecyclerView in onViewCreated.
     */
    val adapter = ItemAdapter<KotlinExtensionsViewHolder>()

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.meal_section_creator_fragment,
                           container,
                           inflater)
    }

    /**
     * Clearing the RecyclerView's adapter unregisters the old view from this long-lived adapter.
     * Nulling the presenter makes later lifecycle calls no-ops until the next onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        layoutManager = null
        recyclerView.adapter = null
    }

    /**
     * The presenter is told before super.onPause here, while in onResume it runs after
     * super.onResume, so presenter work sits inside the fragment's resumed period.
     */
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

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view,
                            savedInstanceState)

        layoutManager = CommonStickyHeaderLayoutManager(context)

        for (i in INITIAL_VALUE until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }

        showLoadingOverlay(recyclerView,
                           rootLayout)

        val decoration = ListDividerDecoration(context,
                                               14)

        recyclerView.run {
            isNestedScrollingEnabled = true

            // Inside run, bare adapter and layoutManager resolve to the RecyclerView's own
            // properties, so the fragment's fields need the this@ qualifier.
            adapter = this@FenraNexCreatorFragment.adapter
            addItemDecoration(decoration)
            layoutManager = this@FenraNexCreatorFragment.layoutManager

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        adapter.run {
            // Click and long-click each get their own FenraNexRowListener wrapping this fragment.
            setOnItemClickListener(FenraNexRowListener(this@FenraNexCreatorFragment))

            setOnItemLongClickListener(FenraNexRowListener(this@FenraNexCreatorFragment))
        }

        // ViewModelProvider(this) returns the same instance for this fragment across view
        // recreation, so presenter state survives while the view is rebuilt.
        presenter = ViewModelProvider(this).get(FenraNexCreatorViewModel::class.java)

        presenter?.onSectionSelected(this)

        // If the presenter or its rowAdapter is null, no observers are registered and the list
        // never refreshes.
        presenter?.rowAdapter?.let {
            with(it) {

                with(header) {
                    // distinctUntilChanged drops values equal to the previous one, so a refresh
                    // runs only on real changes. Binding to viewLifecycleOwner removes the
                    // observer with the view, so recreated views do not stack duplicate observers.
                    distinctUntilChanged().observe(viewLifecycleOwner,
                                                   FenraNexRefreshObserver(this@FenraNexCreatorFragment, 0))
                }

                with(user) {
                    distinctUntilChanged().observe(viewLifecycleOwner,
                                                   FenraNexRefreshObserver(this@FenraNexCreatorFragment, 1))
                }

                with(sections) {
                    distinctUntilChanged().observe(viewLifecycleOwner,
                                                   FenraNexRefreshObserver(this@FenraNexCreatorFragment, 2))
                }
            }
        }
        // Runs last, after the view is set and all three observers are in place, and receives the
        // saved state unchanged.
        presenter?.onCreate2(savedInstanceState)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // headerView may be null, in which case the right button gets no handler.
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
    }

    override val isFooterEnabled: Boolean get() = false

    override val isHeaderEnabled: Boolean get() = true

    /**
     * A nested, not inner, class, so it holds no reference to the fragment. It sends the entry's
     * editText state and the new text, or null, to the presenter. A null presenter drops the
     * update.
     */
    class ItemTextWatcher(val item: LogSectionItem.ENTRY,
                          val presenter: FenraNexCreatorPresenter?) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            val textField = item.state.editText
            presenter?.onItemUpdated(textField,
                                     s?.toString(),
                                     item)
        }

        override fun beforeTextChanged(s: CharSequence?,
                                       start: Int,
                                       count: Int,
                                       after: Int) {
        }

        /**
         * Sends the same update as afterTextChanged, so each edit reaches onItemUpdated from both
         * callbacks with the same text.
         */
        override fun onTextChanged(s: CharSequence?,
                                   start: Int,
                                   before: Int,
                                   count: Int) {
            val textField = item.state.editText
            presenter?.onItemUpdated(textField,
                                     s?.toString(),
                                     item)
        }
    }

}
