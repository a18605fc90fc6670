/*
 * Shows an editable contact-details list in a RecyclerView backed by a presenter obtained from
 * ViewModelProvider. onViewCreated builds the list, attaches this fragment as the presenter's
 * view, observes the header and sections LiveData, and then calls onCreate2. Pause, resume and
 * screen tracking are forwarded while the presenter is non-null, and onDestroyView detaches it and
 * drops it. EditTextWatcher sends each finished field edit back to the presenter.
 */
package com.calnolix.calnolix.modules.contactEntry

import app.actionsheet.ClickHandler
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
import app.contactentry.ContactEntryMessageView
import app.contactentry.ContactEntryObserver
import app.contactentry.ContactEntryPresenter
import app.contactentry.ContactEntryView
import app.contactentry.state.ContactField
import app.groupie.ItemAdapter
import kotlinx.android.synthetic.main.contact_entry_fragment.*
import app.measurement.ListDividerDecoration
import app.mvp.ComponentModels
import app.groupie.viewholder.KotlinExtensionsViewHolder

class ContactEntryFragment : BaseFragment(), ContactEntryMessageView {

    override val isHeaderEnabled: Boolean = true

    /**
     * This is null before onViewCreated and after onDestroyView, and every call on it goes through
     * ?., so lifecycle callbacks outside that window do nothing.
     */
    var presenter: ContactEntryView? = null
    internal var adapter: ItemAdapter<KotlinExtensionsViewHolder>? = null
    private var layoutManager: LinearLayoutManager? = null

    override val isFooterEnabled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.contact_entry_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is a ViewModel and can outlive this view, so it is detached before the
        // reference is cleared.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = ItemAdapter()
        layoutManager = LinearLayoutManager(context)

        for (i in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(i)
        }
        val itemDecoration = ListDividerDecoration(context, 4)
        recyclerView.run {
            isNestedScrollingEnabled = true
            adapter = this@ContactEntryFragment.adapter
            addItemDecoration(itemDecoration)
            layoutManager = this@ContactEntryFragment.layoutManager
        }
        // Setting the animator to null turns off all item animations, so list updates appear
        // without animating.
        recyclerView.itemAnimator = null

        // ViewModelProvider(this) scopes the presenter to this fragment, so a re-created view gets
        // the same instance and state.
        presenter = ViewModelProvider(this).get(ContactEntryPresenter::class.java)
        presenter?.attachView(this)
        presenter?.state?.let {
            // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed, and distinctUntilChanged drops values equal to the previous one.
            it.header.distinctUntilChanged().observe(viewLifecycleOwner, ContactEntryObserver(this, 0))
            it.sections.distinctUntilChanged().observe(viewLifecycleOwner, ContactEntryObserver(this, 1))
        }
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
    }

    class EditTextWatcher(
        private val item: ContactField,
        private val editText: ComponentModels.TextFieldModel,
        private val presenter: ContactEntryView?
    ) : TextWatcher {

        /**
         * Only the final text after each change is forwarded, and a null Editable becomes a null
         * string. The field model and item go with it.
         */
        override fun afterTextChanged(editable: Editable?) {
            presenter?.onTextChanged(editText, editable?.toString(), item)
        }

        override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
    }
}
