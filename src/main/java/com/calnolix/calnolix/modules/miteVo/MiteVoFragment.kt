/*
 * Shows one survey step as a RecyclerView list, driven by a MiteVoViewModel that acts as
 * presenter. In onViewCreated the list is wired up and the presenter is fetched. It is then given
 * the navigation arguments and this view, and four LiveData fields are observed before onCreate2
 * starts it, so the presenter has its args and view before it runs. Lifecycle callbacks are
 * forwarded to it, and onDestroyView detaches and drops it. Option taps and typed text flow back
 * to the presenter.
 */
package com.calnolix.calnolix.modules.miteVo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.measurement.ListDividerDecoration
import kotlinx.android.synthetic.main.macro_survey_fragment.*
import app.dorsavio.OptionRow
import app.mitevo.MiteVoContract
import app.mitevo.MiteVoFragmentArgs
import app.mitevo.FragmentAction
import app.mitevo.MiteVoObserver
import app.mitevo.MiteVoPresenter
import app.mitevo.MiteVoViewModel
import app.groupie.ItemAdapter
import survey.OnboardingStep
import survey.TextInputStep
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle
import app.groupie.viewholder.KotlinExtensionsViewHolder

class MiteVoFragment : BaseFragment(), MiteVoContract {

    /**
     * Read lazily from the fragment arguments on first access, which happens in onViewCreated.
     */
    private val argsDelegate by navArgs<MiteVoFragmentArgs>()
    /**
     * Null before onViewCreated and after onDestroyView, so every call made through it outside
     * that span does nothing.
     */
    var presenter: MiteVoPresenter? = null
    private val toolbarVisible = true
    /**
     * Kept across view recreations; it is attached to each new RecyclerView and detached again in
     * onDestroyView.
     */
    var adapter = ItemAdapter<KotlinExtensionsViewHolder>()

    override val isHeaderEnabled: Boolean
        get() = toolbarVisible

    override val isFooterEnabled: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.macro_survey_fragment, container, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        // The adapter field outlives the view, so it is unhooked here to keep it from referencing
        // the destroyed RecyclerView.
        recyclerView.adapter = null
    }

    override fun onPause() {
        // The presenter is told before super.onPause, the reverse of onResume, where super runs
        // first.
        presenter?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        hideLoading()
    }

    override fun onStart() {
        super.onStart()
        presenter?.trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        for (index in 0 until recyclerView.itemDecorationCount) {
            recyclerView.removeItemDecorationAt(index)
        }

        recyclerView.apply {
            isNestedScrollingEnabled = true
            adapter = this@MiteVoFragment.adapter
            addItemDecoration(ListDividerDecoration(context, 13))
            layoutManager = LinearLayoutManager(context)
        }

        // With no item animator, rows update without change animations.
        recyclerView.itemAnimator = null
        // Only OptionRow taps reach the presenter; taps on any other row type are ignored.
        adapter.setOnItemClickListener { item, _ -> (item as? OptionRow)?.let { presenter?.onOptionSelected(it.item) } }

        // Scoped to this fragment, so a recreated view gets the same MiteVoViewModel back, and its
        // args and view are set on it again.
        presenter = ViewModelProvider(this).get(MiteVoViewModel::class.java)
        presenter?.args = argsDelegate
        presenter?.attachView(this)

        // distinctUntilChanged re-renders only when a value differs. The observer index picks the
        // field: 0 loading, 1 header, 2 toolbar button, 3 sections.
        presenter?.state?.let { state ->
            state.isLoading.distinctUntilChanged().observe(viewLifecycleOwner, MiteVoObserver(this, 0))
            state.header.distinctUntilChanged().observe(viewLifecycleOwner, MiteVoObserver(this, 1))
            state.toolbar.distinctUntilChanged().observe(viewLifecycleOwner, MiteVoObserver(this, 2))
            state.sections.distinctUntilChanged().observe(viewLifecycleOwner, MiteVoObserver(this, 3))
        }

        // Called last, once args, view and all four observers are in place.
        presenter?.onCreate2()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        FontStyle.Heading1.applyTo(titleTextView)
        FontStyle.Paragraph.applyTo(subtitleTextView)
        ThemeColor.BlackColor.tintText(titleTextView)
        ThemeColor.GrayColor.tintText(subtitleTextView)

        // View.post runs the action later on the main thread, after the toolbar styling above;
        // nothing is queued when appBarLayout is null.
        appBarLayout?.post(FragmentAction(this, 0))
    }

    /**
     * Forwards typed text for an input step to the presenter, together with the step it belongs
     * to.
     */
    class QuestionTextWatcher(
        private val item: OnboardingStep,
        private val editText: TextInputStep,
        private val presenter: MiteVoPresenter?
    ) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun afterTextChanged(editable: Editable?) {
            // A null Editable is passed on as null text.
            presenter?.onInputChanged(editText, editable?.toString(), item)
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            presenter?.onInputChanged(editText, sequence?.toString(), item)
        }
    }
}
