/*
 * Shows the login screen as a RecyclerView list whose rows come from the LoginViewModel's state.
 * onViewCreated sets up the list and a loading overlay. It then gets the view model, passes it the
 * navigation arguments and the login prompt, and starts two observers that render the header and
 * the sections. Start, pause and resume are forwarded to the view model, and onDestroyView
 * detaches it. TextInputListener sends text-field events from the rows back to the view model.
 */
package com.calnolix.calnolix.modules.login

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import kotlinx.android.synthetic.main.login_fragment.*
import login.form.EntryRow
import login.form.FieldRow
import app.login2.LoginBaseView
import app.login2.LoginFragmentArgs
import app.login2.LoginItemsObserver
import app.login2.LoginStateView
import app.login2.LoginViewModel
import app.login.rows.EditTextRow
import app.login.rows.ItemSpacingDecoration
import app.mvp.ComponentModels
import androidx.navigation.NavArgsLazy
import app.actionsheet.DispatchRunnable

class LoginFragment : BaseFragment(), LoginBaseView {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?. so a call
     * outside that window is skipped.
     */
    var viewModel: LoginStateView? = null
    /**
     * Created once per fragment instance, so the same adapter is attached to each new view and
     * unhooked again in onDestroyView.
     */
    var adapter = ItemAdapter<KotlinExtensionsViewHolder>()

    override val isHeaderEnabled = true
    override val isFooterEnabled = false

    /**
     * Read lazily on the first access of value, in onViewCreated; that access throws
     * IllegalStateException when the fragment was given no arguments.
     */
    private val args = NavArgsLazy(LoginFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflateView(R.layout.login_fragment, container, inflater)

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.detachView()
        viewModel = null
        recyclerView.run { this.adapter = null }
    }

    override fun onPause() {
        viewModel?.onPause()
        hideLoading()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clear old item decorations
        repeat(recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(it)
        }
        showLoadingOverlay(recyclerView, rootLayout)
        recyclerView.run {
            isNestedScrollingEnabled = true
            this.adapter = this@LoginFragment.adapter
            addItemDecoration(ItemSpacingDecoration(defaultIndex))
            layoutManager = LinearLayoutManager(context)
            // With no item animator, rows replaced by the observers appear without change
            // animations.
            recyclerView.itemAnimator = null
        }

        // Scoped to the fragment, so a recreated view gets the same view model while the fragment
        // lives.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel?.showArgs(args.value)
        viewModel?.showLoginPrompt(this)
        viewModel?.state?.apply {
            // distinctUntilChanged skips a value equal to the one before it; header rows use index
            // defaultIndex (0) and sections use 1, and both observers stop with the view's
            // lifecycle.
            header.distinctUntilChanged().observe(viewLifecycleOwner, LoginItemsObserver(this@LoginFragment, defaultIndex))
            sections.distinctUntilChanged().observe(viewLifecycleOwner, LoginItemsObserver(this@LoginFragment, defaultIndex + 1))
        }
        viewModel?.onCreate2()
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Posted to the app bar's message queue so it runs after setupToolbar returns; nothing is
        // posted if appBarLayout is null.
        appBarLayout?.post(DispatchRunnable(this))
    }

    /**
     * Each edit calls onLinkClick twice, once from onTextChanged and once from afterTextChanged,
     * with the current text as a string (null if the text is null). beforeTextChanged is ignored,
     * field events go to onItemClick, and with a null listener every event is dropped.
     */
    class TextInputListener(
        val item: FieldRow,
        val state: EntryRow,
        val listener: LoginStateView?,
    ) : EditTextRow.EditTextEventListener {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
        override fun afterTextChanged(s: Editable?) {
            listener?.onLinkClick(state.editText, s?.toString(), item)
        }

        override fun onFieldEvent(editText: ComponentModels.TextFieldModel, item: FieldRow) {
            listener?.onItemClick(editText, item)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            listener?.onLinkClick(state.editText, s?.toString(), item)
        }
    }

}
