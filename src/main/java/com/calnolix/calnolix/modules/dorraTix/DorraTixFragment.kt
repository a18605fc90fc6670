package com.calnolix.calnolix.modules.dorraTix

import app.prefs.ControllerVisibilityListener
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import app.actionsheet.ClickHandler
import app.dorratix.NutritionListItem
import app.measurement.ListDividerDecoration
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.CommonStickyHeaderLayoutManager
import com.calnolix.calnolix.modules.base.view.BaseFragment
import kotlinx.android.synthetic.main.macro_editor_fragment.*
import dorratix.DorraTixNavigator
import dorratix.DorraTixObserver
import dorratix.DorraTixPresenter
import dorratix.DorraTixTabListener
import dorratix.DorraTixViewModel
import spacer.SpacerAdapter

/**
 * Fragment for the macro editor screen
 * @see BaseFragment for base class
 * @see DorraTixNavigator for navigation interface
 * @see DorraTixPresenter for data handling
 */
class DorraTixFragment : BaseFragment(), DorraTixNavigator {
  internal var adapter: SpacerAdapter = SpacerAdapter()
  internal var viewModel: DorraTixPresenter? = null

  var layoutManager: CommonStickyHeaderLayoutManager? = null

  override val isHeaderEnabled: Boolean = true

  val shouldContentBePadded: Boolean = true

  /**
   * called upon creation of the view
   *
   * @param inflater: layout inflater for the view of the fragment
   * @param container: top level container of the view
   * @param savedInstanceState: previous state of the view
   * @return inflated layout
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflateView(
      R.layout.macro_editor_fragment,
      container,
      inflater
    )
  }

  /**
   * Called when fragment view is going to be destroyed
   */
  override fun onDestroyView() {
    // The fragment can outlive its view, so the presenter, layout manager and adapter link are
    // dropped here and rebuilt in onViewCreated.
    super.onDestroyView()
    viewModel?.detachView()
    viewModel = null
    layoutManager = null
    recyclerView.adapter = null
  }

  /**
   * Called when fragment is paused
   */
  override fun onPause() {
    // The presenter pauses before the fragment and resumes after it, keeping the two in matching
    // lifecycle order.
    viewModel?.onPause()
    super.onPause()
  }

  /**
   * Called when fragment is resumed
   */
  override fun onResume() {
    super.onResume()
    viewModel?.onResume()
  }

  /**
   * Called when fragment view is started
   */
  override fun onStart() {
    super.onStart()
    // Runs on every start, so coming back from the background tracks the screen again.
    viewModel?.trackScreen()
  }

  /**
   * @param view: the root view of the fragment
   * @param savedInstanceState: the previous view state
   * @see BaseFragment
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    tabLayout?.run {
      // Clearing first keeps a recreated view from stacking a second tab listener on the header.
      clearOnTabSelectedListeners()
      addOnTabSelectedListener(DorraTixTabListener(this@DorraTixFragment))
    }

    layoutManager = CommonStickyHeaderLayoutManager(context)
    for (i in 0 until recyclerView.itemDecorationCount) {
      recyclerView.removeItemDecorationAt(i)
    }

    showLoadingOverlay(recyclerView, rootLayout)

    val dividerDecoration = ListDividerDecoration(context, 12)

    recyclerView.run {
      isNestedScrollingEnabled = true
      this.adapter = this@DorraTixFragment.adapter
      addItemDecoration(dividerDecoration)
      layoutManager = this@DorraTixFragment.layoutManager
      // With no item animator, item updates are drawn at once.
      itemAnimator = null
    }

    adapter.setOnItemClickListener(ControllerVisibilityListener(this))

    // ViewModelProvider returns the same instance while the fragment lives, so a recreated view
    // reattaches to existing state.
    viewModel = ViewModelProvider(this).get(DorraTixViewModel::class.java)
    // The view is attached before observers register and before loadData, so early emissions have
    // a target.
    viewModel?.openItemEditor(this)


    viewModel?.viewModel?.let { screenState ->
      screenState.headerLiveData.distinctUntilChanged().observe(viewLifecycleOwner, DorraTixObserver(this, 0))
      screenState.contentLiveData.distinctUntilChanged().observe(viewLifecycleOwner, DorraTixObserver(this, 1))
      screenState.toggleLiveData.distinctUntilChanged().observe(viewLifecycleOwner, DorraTixObserver(this, 2))
      screenState.statusLiveData.distinctUntilChanged().observe(viewLifecycleOwner, DorraTixObserver(this, 3))
    }

    // Loading starts last, after every observer is in place.
    viewModel?.onCreate2(savedInstanceState)
  }


  /**
   * sets up the toolbar with a button to save changes to the macro editor
   * @see BaseFragment
   */
  override fun setupToolbar() {
    super.setupToolbar()

    headerView?.buttonRight?.setOnClickListener(ClickHandler(this))
  }

  override val isFooterEnabled = false

  companion object {
    const val FIRST_TAB_INDEX = 0
  }

  /**
   * watches the text of a target entry and passes every change to the presenter
   * @param item: the nutrition data being edited
   * @param listener: the presenter that receives the changed value
   * @see TextWatcher
   */
  class ItemTextWatcher(
    private val item: NutritionListItem.TargetEntry,
    private val listener: DorraTixPresenter?)
    : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
      val identifier = item.state.editText
      // Sends the item's identifier with the new text; a null editable passes null text.
      listener?.onItemChanged(identifier, editable?.toString(), item)
    }

    override fun beforeTextChanged(charSequence: CharSequence?,
                                   start: Int,
                                   count: Int,
                                   after: Int) {
    }

    override fun onTextChanged(text: CharSequence?,
                               start: Int,
                               before: Int,
                               count: Int) {
      val identifier = item.state.editText
      listener?.onItemChanged(identifier, text?.toString(), item)
    }
  }
}
