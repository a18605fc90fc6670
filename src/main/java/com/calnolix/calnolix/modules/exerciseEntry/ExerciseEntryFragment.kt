/*
 * Hosts the exercise entry screen, a list fed by a presenter that the fragment gets from the
 * ViewModelProvider. In onViewCreated the list and action sheet are set up first, and then the
 * presenter gets its args, view and sheet. Its header, sections and action sheet streams are then
 * observed for the view's lifetime before onCreate2 runs. Picker selections, toolbar clicks and
 * typed durations all go to the presenter. onDestroyView detaches and drops the presenter and the
 * sheet, so every later call through them does nothing until the view is created again.
 */
package com.calnolix.calnolix.modules.exerciseEntry

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.actionsheet.ClickHandler
import app.exercise.ExerciseEntryFragmentArgs
import app.exercise.ExerciseEntryPresenter
import app.exercise.ExerciseEntryActionListener
import app.exercise.ExerciseEntryObserver
import app.exercise.ExerciseEntryViewModel
import app.exercise2.EntryRowState
import app.exercise2.FenviNiaItem
import app.groupie.ItemAdapter
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.base.view.BaseFragment
import fenvinia.PickerRowItem
import app.measurement.ListDividerDecoration

class ExerciseEntryFragment : BaseFragment(), ExerciseEntryActionListener, PickerRowItem.Listener {

    // Variables
    var presenter: ExerciseEntryPresenter? = null
    val adapter: ItemAdapter<KotlinExtensionsViewHolder> = ItemAdapter()
    /**
     * Replaced in onViewCreated with a manager built from the attached context, so each new view
     * gets a fresh one.
     */
    private var layoutManager: LinearLayoutManager = LinearLayoutManager(context)
    var actionSheet: BaseActionSheet<ComponentModels.ActionSheet>? = null

    // Constants
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // Navigation arguments
    private val argsLazy by navArgs<ExerciseEntryFragmentArgs>()

    /**
     * Tells BaseFragment to show the header, whose right button is wired in setupToolbar, and to
     * hide the footer.
     */
    override val isHeaderEnabled = true

    override val isFooterEnabled = false

    // Fragment Lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.exercise_entry_fragment, container, inflater)
    }

    /**
     * The presenter is a ViewModel and outlives the view, so it is detached here and recreated or
     * reused when the view comes back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
        presenter = null
        actionSheet = null
    }

    /**
     * The presenter pauses before the base class and resumes after it.
     */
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

        // Clears decorations left on the RecyclerView before the divider is added again below.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            for (index in 0 until itemDecorationCount) {
                removeItemDecorationAt(index)
            }
        }

        layoutManager = LinearLayoutManager(context)
        val divider = ListDividerDecoration(context, 6)

        // Change animations are turned off, so rows updated in place redraw without a cross-fade.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            isNestedScrollingEnabled = true
            adapter = this@ExerciseEntryFragment.adapter
            addItemDecoration(divider)
            layoutManager = this@ExerciseEntryFragment.layoutManager
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // Action Sheet
        actionSheet = BaseActionSheet<ComponentModels.ActionSheet>().apply {
            presenter = this@ExerciseEntryFragment.presenter
            mode = BaseActionSheet.SheetMode.MODAL
        }

        // The sheet is attached only when the host activity has rootLayout and is a BaseActivity;
        // otherwise it stays unattached.
        router?.findViewById<CoordinatorLayout>(R.id.rootLayout)?.let {
            (router as? BaseActivity)?.let { router ->
                actionSheet?.attach(router, it)
            }
        }

        // Presenter
        presenter = ViewModelProvider(this)[ExerciseEntryViewModel::class.java]
        presenter?.args = argsLazy
        presenter?.view = this
        actionSheet?.presenter = presenter
        presenter?.state?.let {
            with(it) {
                // Each stream gets its own ExerciseEntryObserver index. distinctUntilChanged skips
                // a value equal to the last one, but actionSheet has no such filter, so every
                // emission reaches its observer.
                header.distinctUntilChanged().observe(this@ExerciseEntryFragment.viewLifecycleOwner, ExerciseEntryObserver(this@ExerciseEntryFragment, 0))
                sections.distinctUntilChanged().observe(this@ExerciseEntryFragment.viewLifecycleOwner, ExerciseEntryObserver(this@ExerciseEntryFragment, 1))
                isLoading.distinctUntilChanged().observe(this@ExerciseEntryFragment.viewLifecycleOwner, Observer { })
                actionSheet.observe(this@ExerciseEntryFragment.viewLifecycleOwner, ExerciseEntryObserver(this@ExerciseEntryFragment, 2))
            }
        }

        // Runs last, so the state observers are already in place for whatever onCreate2 emits.
        presenter?.onCreate2(savedInstanceState)
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // Right header button clicks go through ClickHandler, which wraps this fragment.
        headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
    }

    /**
     * Called by a PickerRowItem when an exercise is picked.
     */
    override fun onOptionSelected(item: FenviNiaItem) {
        this.presenter?.onExerciseSelected(item)
    }

    /**
     * Both onTextChanged and afterTextChanged forward the text, so onDurationUpdated gets every edit
     * twice with the same value and must accept repeats.
     */
    class ItemTextWatcher(private val item: EntryRowState, private val presenter: ExerciseEntryPresenter?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // unused
        }

        /**
         * A null CharSequence is passed on as null.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            presenter?.onDurationUpdated(s?.toString(), item)
        }

        override fun afterTextChanged(s: Editable?) {
            presenter?.onDurationUpdated(s?.toString(), item)
        }
    }
}
