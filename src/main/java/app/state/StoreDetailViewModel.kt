/*
 * Drives the store detail screen: it loads a store section through the interactor, keeps copies of
 * the store and cart it returns, turns them into a StoreDetailState and pushes that to the
 * attached view. The view and args must be set through navigateToView and navigateToStoreArgs
 * before onCreate2, which builds the router from the view's context and starts the load. Taps on
 * product rows change the selected SKU quantity in place and forward the product to the
 * interactor. The checkout action checks the cached cart against the store's order limits before
 * routing. The interactor reports back through the callback methods, whose errors become dialogs,
 * alerts or snackbars.
 */
package app.state

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.prefs.PreferenceStore
import app.reducer.CurrencyFormatter
import app.reducer.ResourceFormatter
import app.router.BaseActivity
import category.CategoryKey
import app.settings.ReducerWrapper
import app.shop.LocationLocalityComparator
import app.shop.ProductCategorySortComparator
import app.shop.ProductSortComparator
import app.sorting.ProductSorter
import app.store.callbacks.StoreFragmentArgs
import app.util.NullableMath
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.store.StoreContracts
import com.calnolix.calnolix.modules.storeDetail.StoreDetailContracts
import com.calnolix.calnolix.modules.storeDetail.StoreDetailInteractor
import com.calnolix.calnolix.modules.storeDetail.StoreDetailRouter
import com.calnolix.calnolix.modules.storeDetail.StoreDetailSection
import com.calnolix.calnolix.modules.storeDetail.StoreDetailState
import events.SearchResultsHolder
import java.text.NumberFormat
import kotlin.math.round

class StoreDetailViewModel : BaseViewModel(), StoreDetailPresenter, StoreDetailCallbacks {
    /**
     * Read by onCreate2 only when no load is running, so it must be assigned first there, or
     * lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var args: StoreDetailArgs

    /**
     * Both are copies taken in onStoreDetailLoaded and stay null until the first load succeeds,
     * which disables the checkout checks below.
     */
    var store: StoreModel? = null
    var cart: ShoppingCartModel? = null
    /**
     * Replaced whole on each load, but onCreate2 mutates its screenMode in place; it is re-shown
     * as-is when a load is already active.
     */
    var state: StoreDetailState = StoreDetailState(
        StoreDetailState.ScreenMode.STANDARD,
        title = null,
        section = null,
        items = listOf()
    )

    /**
     * Null until onCreate2 and again after detachView, so every navigation call is skipped
     * silently while it is unset.
     */
    var router: ProfileRouting? = null
    /**
     * Constructed with this view model as its callback target, so all load results and errors
     * arrive in the on* methods of this class.
     */
    var interactor: ProductActions = StoreDetailInteractor(this)
    var view: StoreDetailView? = null

    /**
     * Maps the loaded store, section and cart into the screen mode, row items and cart summary of
     * StoreDetailState.
     */
    private val stateMapper = ReducerWrapper(0)
    private val appContext = RootApp.shared
    private val sorter  = ProductSorter()

    override fun navigateToStoreArgs(args: StoreDetailArgs) {
        this.args = args
    }

    override fun navigateToView(view: StoreDetailView) {
        this.view = view
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.StoreDetail))
    }

    override fun onCreate2(bundle: Bundle?) {
        // The safe cast yields null when the view is missing or its context is not a BaseActivity;
        // the router is then built with null.
        router = StoreDetailRouter(this@StoreDetailViewModel.view?.getContext2() as? BaseActivity)
        // An active load means the screen was already started, so the current state is shown again
        // instead of starting a second request.
        if (interactor.hasActiveSubscriptions()) {
            view?.showStoreDetail(state)
        } else {
            // The LOADING mode is shown before the request starts; onStoreDetailLoaded replaces it
            // with the mapped mode.
            state.screenMode = StoreDetailState.ScreenMode.LOADING
            view?.showStoreDetail(state)

            // Both argument variants are reduced to the same four values; a deep link carries only
            // a store id, so its store model is null.
            val argument = args.argument
            val storeId = when (argument) {
                is StoreDetailContracts.Argument.DeepLink -> argument.storeId
                is StoreDetailContracts.Argument.Standard -> argument.store.id
            }
            val store = when (argument) {
                is StoreDetailContracts.Argument.DeepLink -> null
                is StoreDetailContracts.Argument.Standard -> argument.store
            }
            val categoryId = when (argument) {
                is StoreDetailContracts.Argument.DeepLink -> argument.categoryId
                is StoreDetailContracts.Argument.Standard -> argument.category?.id
            }
            val sectionId = when (argument) {
                is StoreDetailContracts.Argument.DeepLink -> argument.sectionId
                is StoreDetailContracts.Argument.Standard -> argument.sectionId
            }

            // A deep link also publishes the store id for the store screen and, when it carries a
            // promo code, saves the code in preferences and confirms it with an alert.
            if (argument is StoreDetailContracts.Argument.DeepLink) {
                SearchResultsHolder.searchResults.value = StoreFragmentArgs(
                    StoreContracts.Argument.StoreId(argument.storeId, null)
                )

                argument.promoCode?.let {
                    PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, it)
                    view?.showAlert(
                        appContext.getString(R.string.common_alert_title_discount_successful),
                        appContext.getString(R.string.common_alert_message_discount_successful,
                            argument.promoCode
                        )
                    )
                }
            }
            // Category wins over section when both are present; for example, categoryId "a" and
            // sectionId "b" load only the category.
            if (categoryId != null) {
                interactor.showSkuDialog(categoryId, storeId, store)
            } else if (sectionId != null) {
                interactor.showQuantityDialog(sectionId, storeId, store)
            } else {
                // With neither id there is nothing to load, so the generic store error dialog is
                // shown and its OK button calls router.navigateNext.
                onStoreError(Error("Category or Section ID is null"))
            }
        }
    }

    /**
     * Dropping both references means later interactor callbacks update fields but reach no view or
     * router.
     */
    override fun detachView() {
        this.view = null
        this.router = null
    }

    /**
     * Only loaded rows can be opened; the store id is null until a store has loaded.
     */
    override fun navigateToItem(item: ProductState) {
        when(item) {
            is ProductState.Loaded -> {
                router?.onAction(StoreDetailAction.OpenProduct(item.model, store?.id))
            }
        }
    }

    // we have to clean listeners
    override fun onCleared() {
        // Listeners are released before the references are cleared, so the router is still
        // reachable for its unregister call.
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        detachView()
    }

    /**
     * The two button states map to decrease and increase; the quantity is changed on the model
     * before the interactor sees it.
     */
    override fun navigateToProfile(button: IntState, item: ProductState.Loaded) {
        with (button) {
            when(this) {
                is IntState.Unselected -> {
                    // Returns without action when there is no selected SKU or it has no quantity.
                    val quantity = item.model.selectedSku?.quantity?.dec() ?: return
                    item.model.selectedSku?.quantity = quantity
                    // Reaching zero hands the product to showProduct instead of a decrease; for
                    // example, quantity 1.0 becomes 0.0 and takes that branch, while 2.0 becomes
                    // 1.0 and is decreased.
                    if (quantity <= 0.0) {
                        interactor.showProduct(item.model)
                    } else {
                        interactor.onDecreaseQuantity(item.model)
                    }
                }
                is IntState.Selected -> {
                    // As with decrease, a missing SKU or quantity ends the call before anything is
                    // sent.
                    val quantity = item.model.selectedSku?.quantity?.inc() ?: return
                    item.model.selectedSku?.quantity = quantity
                    interactor.onIncreaseQuantity(item.model)
                }
            }
        }
    }

    /**
     * The first add sets quantity 1.0 directly rather than incrementing, since the SKU may have no
     * quantity yet.
     */
    override fun navigateToOrder(button: ErrorState, item: ProductState.Loaded) {
        when(button) {
            is ErrorState.CurrentErrorState -> {
                item.model.apply {
                    val q = 1.0
                    selectedSku?.quantity = q
                }
                // Runs even when there is no selected SKU, in which case the quantity above was
                // not set.
                interactor.onIncreaseQuantity(item.model)
            }
        }
    }

    /**
     * Checkout checks run in a fixed order and only the first failing one is reported; when none
     * fails the store is opened.
     */
    override fun navigateToStoreDetail(toolbar: StoreDetailSection) {
        val store = store
        when (toolbar) {
            is StoreDetailSection.Content -> {
                when {
                    // In explore mode no order is checked at all; the user is asked to add an
                    // address, and only the positive button routes to AddAddress.
                    state.screenMode == StoreDetailState.ScreenMode.EXPLORE -> {
                        view?.showDialog(
                            title = appContext.getString(R.string.store_alert_title_add_address),
                            message = appContext.getString(R.string.store_alert_message_add_address),
                            actions = listOf(
                                DialogAction(
                                    appContext.getString(R.string.store_alert_action_title_add_address),
                                    DialogAction.ButtonStyle.POSITIVE) {
                                    router?.onAction(StoreDetailAction.AddAddress)
                                },
                                DialogAction(
                                    appContext.getString(R.string.store_alert_action_title_no_thanks),
                                    DialogAction.ButtonStyle.NEGATIVE,
                                    null)),
                            type = BaseDialog.DialogType.BOOLEAN)
                    }
                    // Without a loaded store nothing happens; a missing cart counts as zero items
                    // and zero total.
                    store != null -> {
                        val currentCart = cart
                        // a missing item quantity resets the running sum
                        val quantity = (currentCart?.items ?: emptyList()).fold(0.0) { sum, cartItem ->
                            NullableMath.add(sum, cartItem.quantity) ?: 0.0
                        }.toInt()
                        // Absent store limits default to zero, which makes those checks always
                        // pass.
                        val totalPrice = currentCart?.totalPrice ?: 0.0
                        val minOrderTotal = store.minOrderTotal ?: 0.0
                        val minOrderItemCount = store.minOrderItemCount ?: 0
                        val reqItemMultiple = store.requiredOrderItemMultiple

                        when {
                            // Strict comparison, so a total exactly equal to the minimum passes.
                            totalPrice < minOrderTotal -> {
                                val currencyFormatter = NumberFormat.getCurrencyInstance() // default local currency
                                val minOrderTotalString = minOrderTotal.let {
                                    // The amount is formatted with the store's currency code,
                                    // falling back to "USD" when none is set; the resource-based
                                    // empty price text is used only if formatting returns null.
                                    CurrencyFormatter.format(
                                        store.currencyCode?.code ?: "USD",
                                        currencyFormatter,
                                        it,
                                        "{\n" +
                                          "            val number\u2026t.format(price)\n" +
                                          "        }"
                                    )
                                }?: ResourceFormatter.format(R.string.common_price_empty,
                                    "{\n" +
                                      "            RootApp.sh\u2026on_price_empty)\n" +
                                      "        }")

                                view?.showAlert(
                                    title = appContext
                                      .getString(R.string.store_alert_title_error_min_order_total,
                                        minOrderTotalString),
                                    message = appContext
                                      .getString(R.string.store_alert_message_error_min_order_total,
                                        minOrderTotalString))
                            }
                            // Example: 3 items against a minimum of 5 fails here and the alert
                            // shows 5.
                            quantity < minOrderItemCount -> {
                                view?.showAlert(
                                    title = appContext
                                      .getString(R.string.store_alert_title_error_min_order_item_count,
                                        minOrderItemCount.toString()),
                                    message = appContext
                                      .getString(R.string.store_alert_message_error_min_order_item_count,
                                        minOrderItemCount.toString()))
                            }
                            // Reached only when total and count limits pass; a null multiple skips
                            // this check.
                            reqItemMultiple != null && quantity % reqItemMultiple != 0 -> {
                                val requiredQuantity = quantity.run {
                                    val q = reqItemMultiple.toDouble()
                                    // Rounds the item count to the nearest multiple of q; for
                                    // example, 7 items with multiple 6 gives 7/6 = 1.17, rounded
                                    // to 1, so 6.
                                    round(this * (1.0 / q)) / (1.0 / q)
                                }.toInt().let {
                                    // if the correct quantity is larger than the current quantity of items, then diff is correct quantity - current quantity
                                    if (quantity < it) {
                                        // Example: 5 items with multiple 6 round up to 6, so 1
                                        // more item is needed.
                                        it - quantity
                                    } else { // then we have to add the `required quantity` to the `correct quantity` and then subtract the total number of items in the cart
                                        // Example: 7 items with multiple 6 round down to 6, so the
                                        // next multiple 12 minus 7 gives 5 more items.
                                        it + reqItemMultiple - quantity
                                    }
                                }
                                // Picks singular or plural wording from the count of missing
                                // items.
                                val item = if (requiredQuantity > 1) R.string.common_items else R.string.common_item
                                val lowerCaseItem = appContext.getString(item).toLowerCase()
                                view?.showAlert(
                                    title = appContext
                                      .getString(R.string.store_alert_title_error_required_order_item_multiple,
                                        requiredQuantity.toString(),
                                        lowerCaseItem),
                                    message = appContext
                                      .getString(R.string.store_alert_message_error_required_order_item_multiple,
                                        reqItemMultiple.toString(),
                                        requiredQuantity.toString(),
                                        lowerCaseItem))
                            }
                            else -> {
                                // Every check passed, so routing goes on with the cached copy of
                                // the store.
                                router?.onAction(StoreDetailAction.OpenStore(store))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onLoading() {
    }

    /**
     * Receives the interactor's result; it is the only place that sets store, cart and a
     * non-loading state.
     */
    override fun onStoreDetailLoaded(
        section: StoreSectionModel,
        cart: ShoppingCartModel?,
        mode: String?,
        model: StoreModel) {
        // Copies are kept so later changes to the interactor's objects do not alter the values
        // checked at checkout.
        store = model.copy()
        this.cart = cart?.copy()

        when (section.type) {
            CategoryKey.MenuItemType -> {
                // Each menu product takes the quantity of the cart item with the same SKU id;
                // products not in the cart get null.
                section.products?.forEach { product ->
                    val cartSKU =
                        cart?.items?.firstOrNull { it.skuId == product.selectedSku?.id }
                    product.selectedSku?.quantity = cartSKU?.quantity
                }
                // Each section type sorts only its own list; other types keep the order received.
                section.products = section.products?.sortedWith(ProductSortComparator())
            }
            CategoryKey.CategoryType -> section.categories = section.categories?.sortedWith(ProductCategorySortComparator())
            CategoryKey.LocationType -> section.availableLocations = section
              .availableLocations?.sortedWith(LocationLocalityComparator())
            else -> {}
        }
        // The screen mode comes from the store's state and may be EXPLORE, which changes what
        // checkout does.
        val mappedState = StoreDetailState(
            screenMode = stateMapper.mapExploreType(model.state),
            title = section.title,
            items = stateMapper.mapSectionProducts(section),
            section = stateMapper.buildCartState(cart)
        )
        // Stored before display, so a later onCreate2 with an active load re-shows this state.
        state = mappedState
        view?.showStoreDetail(mappedState)
    }

    override fun onCartLoaded() {
    }

    override fun onSectionsLoaded() {
    }

    /**
     * Used both for load failures and for missing ids in onCreate2; either way the only action is
     * OK, which calls router.navigateNext.
     */
    override fun onStoreError(e1: Throwable) {
        val dialogType = BaseDialog.DialogType.BOOLEAN
        val dialogAction = DialogAction(appContext, R.string.common_ok, DialogAction.ButtonStyle.POSITIVE) {
          router?.navigateNext()
        }
        // Bus event errors go to the view's error dialog with the OK action; others get a generic
        // title and the products error message.
        if (e1 is BusEvent) {
            view?.showErrorDialog(e1,
              listOf(dialogAction),
              dialogType,
              true
            )
        } else {
            view?.showDialog(
              title = appContext.getString(R.string.common_something_went_wrong),
              message = appContext.getString(R.string.store_detail_alert_message_error_getting_products),
              actions = listOf(dialogAction),
              type = dialogType)
        }
    }

    /**
     * Bus event errors appear as a snackbar; any other error shows an alert with the
     * adding-to-cart message.
     */
    override fun onSectionError(error: Throwable) {
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                title = appContext
                  .getString(R.string.common_something_went_wrong),
                message = appContext
                  .getString(R.string.store_detail_alert_message_error_adding_to_cart))
        }
    }

    /**
     * Same split as the other error callbacks, with the updating-cart message for non-bus errors.
     */
    override fun onCartError(error: Throwable) {
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                title = appContext
                  .getString(R.string.common_something_went_wrong),
                message = appContext
                  .getString(R.string.store_detail_alert_message_error_updating_cart))
        }
    }

    /**
     * Same split again, with the removing-from-cart message for non-bus errors.
     */
    override fun onSkuError(error: Throwable) {
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                title = appContext
                  .getString(R.string.common_something_went_wrong),
                message = appContext
                  .getString(R.string.store_detail_alert_message_error_removing_from_cart))
        }
    }

}
