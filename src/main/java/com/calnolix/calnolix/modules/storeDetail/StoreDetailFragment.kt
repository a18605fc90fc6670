/*
 * Shows a store's menu as a grid of expandable items, with a cart summary toolbar, and is driven
 * by a presenter taken from ViewModelProvider. onViewCreated builds the RecyclerView, attaches the
 * CartToolbar to the root layout, then passes the view and the navigation arguments to the
 * presenter and calls onCreate2. The presenter sends a StoreDetailState back through
 * showStoreDetail, which rebuilds the single expandable group, fills and shows or hides the
 * toolbar, and sets the header title and loading overlay. Item and toolbar callbacks are forwarded
 * to presenter methods. onDestroyView detaches the presenter and drops it and the toolbar.
 */
package com.calnolix.calnolix.modules.storeDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.views.ActionRunnable
import app.ui.views.CartToolbar
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.view.BaseFragment
import app.decoration.GridFooterItemDecoration
import app.groupie.ItemAdapter
import app.groupie.ExpandableGroup
import settings.CallbackHandler
import kotlinx.android.synthetic.main.store_detail_fragment.*
import androidx.navigation.NavArgsLazy
import resourceutils.ResourceUtils
import app.state.ErrorState
import app.state.IntState
import app.state.ProductState
import app.state.StoreDetailArgs
import app.state.StoreDetailPresenter
import app.state.StoreDetailViewModel
import app.state.StoreDetailView
import storedetail.StoreMenuItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

class StoreDetailFragment :
  BaseFragment(),
  StoreDetailView,
  StoreMenuItem.MenuItemListener,
  CartToolbar.StoreDetailListener {

  companion object {
    const val initialValue = 0
  }

  var presenter: StoreDetailPresenter? = null
  private var viewModel: StoreDetailState? = null
  private lateinit var groupAdapter: ItemAdapter<KotlinExtensionsViewHolder>
  private lateinit var gridLayoutManager: GridLayoutManager
  private var summaryView: CartToolbar? = null

  /**
   * Resolved only on the first read of value in onViewCreated, so the fragment's arguments must be
   * set by then.
   */
  private val viewModelDelegate = NavArgsLazy(StoreDetailArgs::class, ArgumentsSupplier(this))

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflateView(R.layout.store_detail_fragment, container, inflater)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val horizontalSpace = resources.getDimension(R.dimen.store_detail_item_padding)
    // The column count comes from a float dimen truncated toward zero, so 2.5 gives 2 columns.
    val itemsPerRow = ResourceUtils.getFloat(resources, R.dimen.store_detail_items_per_row).toInt()

    groupAdapter = ItemAdapter()
    gridLayoutManager = GridLayoutManager(context, itemsPerRow)

    with(recyclerView) {
      showLoadingOverlay(this, rootLayout)
      // Clear previously added decorations before adding the spacing decoration
      for (index in 0 until itemDecorationCount) {
        removeItemDecorationAt(index)
      }
      isNestedScrollingEnabled = true
      adapter = groupAdapter
      addItemDecoration(GridFooterItemDecoration(horizontalSpace.toInt()))
      layoutManager = gridLayoutManager
    }

    // With no context the toolbar is never created; summaryView stays null and every later toolbar
    // call is skipped through the safe calls.
    context?.run {
      summaryView = CartToolbar(this).apply {
        attachTo(rootLayout)
      }
    }

    setupToolbar()
    groupAdapter.setOnItemClickListener(CallbackHandler(this))

    // This order is needed: the view and the arguments reach the presenter before onCreate2 starts
    // its work.
    presenter = ViewModelProvider(this).get(StoreDetailViewModel::class.java)
    presenter?.navigateToView(this)
    presenter?.navigateToStoreArgs(viewModelDelegate.value)
    presenter?.onCreate2(null)
  }

  override fun showStoreDetail(viewModel: StoreDetailState) {
    this.viewModel = viewModel

    val items = viewModel.items
      .orEmpty()
      .map { item ->
        when (item) {
          is ProductState.Loaded -> StoreMenuItem(item, this@StoreDetailFragment, recyclerView)
        }
      }

    val groups = listOf(ExpandableGroup().apply { update(items) })

    groupAdapter.update(groups)

    // A null section hides the toolbar, and the when below then does nothing more to it.
    if (viewModel.section == null) {
      summaryView?.hideToolbar()
    }

    when (val section = viewModel.section) {
      is StoreDetailSection.Content -> {
        summaryView?.run {
          findViewById<TextView>(R.id.titleTextView).letterSpacing = 0.1f
          findViewById<TextView>(R.id.quantityTextView).text = section.summary
          findViewById<TextView>(R.id.titleTextView).text = section.title
          findViewById<TextView>(R.id.priceTextView).text = section.subtitle

          // Visibility is changed only for HIDDEN or STANDARD; any other state leaves the toolbar
          // as it was.
          when (section.state) {
            StoreDetailSection.DisplayState.HIDDEN -> {
              hideToolbar()
            }
            StoreDetailSection.DisplayState.STANDARD -> {
              showToolbar()
            }
            else -> Unit
          }

          // A toolbar tap goes through onCartChanged to the presenter's navigateToStoreDetail with
          // the same section.
          findViewById<CardView>(R.id.buttonContainerView).setOnClickListener {
            this@StoreDetailFragment.onCartChanged(section)
          }

          // Queued on the toolbar's message queue, so it runs after the current pass rather than
          // inline.
          post(ActionRunnable(this))
        }
      }
      else -> Unit
    }

    headerView?.setTitle(this.viewModel?.title)
    // The loading overlay shows only when screenMode is LOADING and is cleared for every other
    // mode.
    setLoading(viewModel.screenMode == StoreDetailState.ScreenMode.LOADING)
  }

  override fun onStart() {
    super.onStart()
    presenter?.trackScreen()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The presenter and toolbar are nulled after detaching, so callbacks that arrive later become
    // no-ops through the safe calls.
    presenter?.detachView()
    presenter = null
    summaryView = null
  }

  override fun onAddToCart(button: ErrorState, item: ProductState.Loaded) {
    presenter?.navigateToOrder(button, item)
  }

  override fun onQuantityChanged(button: IntState, item: ProductState.Loaded) {
    presenter?.navigateToProfile(button, item)
  }

  override fun onCartChanged(toolbar: StoreDetailSection.Content) {
    presenter?.navigateToStoreDetail(toolbar)
  }

  /**
   * Supplies the fragment's arguments to NavArgsLazy and throws IllegalStateException when none
   * were set.
   */
  class ArgumentsSupplier(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
      ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
