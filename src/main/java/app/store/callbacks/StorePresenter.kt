/*
 * Acts as the view model for a store screen, turning list taps, sheet changes and interactor
 * results into cart calls, navigation and state updates. User actions on items go either to the
 * interactor, which changes the cart, or to the router as a StoreViewState destination. Data and
 * errors come back through the StoreDataCallback methods and are fed to the reducer, which updates
 * the shared StoreStateModel. Some handlers also write storeId and promoCode on that state
 * directly. The call order matters: setItemListener must run before onCreate2, which builds the
 * router from the view's context, and navigateTo must run before trackScreen, which reads the
 * lateinit args.
 */
package app.store.callbacks

import android.os.Bundle
import app.actionsheet.DispatchRunnable
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.navigation.NavigationResult
import app.prefs.PreferenceStore
import app.realm.store.RealmStoreError
import app.router.BaseActivity
import app.settings.ReducerWrapper
import app.shop.ButtonCard
import app.shop.IconCard
import app.shop.ListItem
import app.shop.ShopEvent
import app.shop.ShopState
import app.shop.StoreItem
import app.shop.StoreSection2
import app.util.plus
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.store.StoreContracts
import com.calnolix.calnolix.modules.store.StoreInteractor
import com.calnolix.calnolix.modules.store.StoreRouter
import com.calnolix.calnolix.modules.store.state.SheetState
import com.calnolix.calnolix.modules.store.state.StoreStateModel
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.round

class StorePresenter : BaseViewModel(), StoreView, StoreDataCallback {

    /**
     * Stays null until onCreate2 and is released in detachView and onCleared; every navigation
     * goes through a ?. call, so it is skipped silently while no router is set.
     */
    private var router: StoreNotifier? = null
    /**
     * Its context is what onCreate2 casts to BaseActivity for the router, so a missing view leaves
     * the router built with a null activity.
     */
    private var view: StoreItemListener? = null

    /**
     * Built with this presenter as its callback, so its results come back through onDataLoaded and
     * the on...Error methods below.
     */
    private var interactor: StoreActionListener =
        StoreInteractor(this)

    /**
     * Shared with the reducer, which changes it on every ShopEvent; some handlers here also set
     * storeId and promoCode on it directly.
     */
    override var state: StoreStateModel = StoreStateModel()

    /**
     * Changes the SKU quantity on the model in place before calling the interactor, so the
     * interactor sees the new value; a null SKU or quantity makes the tap do nothing.
     */
    override fun showOrderStatus(button: IconCard, item: ListItem.MenuItem2) {
        when (button) {
            is IconCard.StartIconCard -> {
                val selectedSku = item.model.selectedSku
                selectedSku?.quantity?.let {
                    val quantity = it - 1
                    item.model.selectedSku?.quantity = quantity
                    // Reaching zero or below goes to onProductClick instead: 1.0 becomes 0.0 and
                    // calls onProductClick, while 2.0 becomes 1.0 and calls onRemoveFromCart.
                    if (quantity <= 0.0) {
                        interactor.onProductClick(item.model)
                    } else {
                        interactor.onRemoveFromCart(item.model)
                    }
                }
            }
            is IconCard.EndIconCard -> {
                val selectedSku = item.model.selectedSku
                selectedSku?.quantity?.let {
                    val quantity = it + 1
                    item.model.selectedSku?.quantity = quantity
                    // Passes the model, now holding the incremented quantity, to the same
                    // interactor call that the decrement path uses.
                    interactor.onRemoveFromCart(item.model)
                }
            }
        }
    }

    override fun showFilter(button: ButtonCard, item: ListItem.MenuItem2) {
        when (button) {
            is ButtonCard.AddButtonCard -> {
                // Every add starts at quantity 1.0; if selectedSku is null, no quantity is set but
                // onAddToCart is still called.
                item.model.selectedSku?.quantity = 1.0
                interactor.onAddToCart(item.model)
            }
            else -> {}
        }
    }

    /**
     * Every ShopEvent in this class goes through reduceStore(state, event), which changes the
     * shared state before any follow-up navigation or dialog.
     */
    val reducer = ReducerWrapper(context, 1)

    override fun showSection(item: ListItem) {
        when (item) {
            is ListItem.CategoryItem -> {
                val category = item.model
                // A category tap needs a loaded store; without one it does nothing, while a menu
                // item tap still navigates and passes a null store id.
                val store = state.store.value ?: return
                router?.onStoreChanged(StoreViewState.CategoryState(category, store))
            }
            is ListItem.MenuItem2 -> {
                val currentStore = state.store.value
                router?.onStoreChanged(
                    StoreViewState.ProductState(
                        item.model,
                        currentStore?.id
                    )
                )
            }
            is ListItem.SeeMoreItem -> {
                val id = item.sectionId ?: return
                val store = state.store.value ?: return
                router?.onStoreChanged(StoreViewState.SectionState(id, store))
            }
        }
    }

    /**
     * Availability and grid sections both clear storeId and open the toggle with false; a product
     * section needs both a model id and a loaded store.
     */
    override fun showBanner(section: StoreSection2) {
        when (section) {
            is StoreSection2.AvailabilitySection -> {
                state.storeId.value = null
                router?.onStoreChanged(StoreViewState.ToggleState(false))
            }
            is StoreSection2.GridSection -> {
                state.storeId.value = null
                router?.onStoreChanged(StoreViewState.ToggleState(false))
            }
            is StoreSection2.ProductSection -> {
                val id = section.model.id ?: return
                val store = state.store.value ?: return
                router?.onStoreChanged(StoreViewState.SectionState(id, store))
            }
            else -> {}
        }
    }

    /**
     * Releases the view and router but keeps the interactor, which only onCleared unregisters.
     */
    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun setItemListener(view: StoreItemListener) { this.view = view }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun onDataLoaded(model: StoreModel?, location: LocationModel?, cart: ShoppingCartModel?, nutritionTarget: NutritionTargetModel?) {
        reducer.reduceStore(state, ShopEvent.Loaded(model, location, cart, nutritionTarget))
    }

    /**
     * The Failed event is reduced before storeId is cleared; only the two RealmStoreError kinds
     * show a dialog, and any other error only updates state.
     */
    override fun onStoreLoadError(e: Throwable) {
        reducer.reduceStore(state, ShopEvent.Failed(e))
        state.storeId.value = null
        when (e) {
            is RealmStoreError.LoggedOutError -> {
                val action = DialogAction(
                    text = context.getString(R.string.common_ok),
                    style = DialogAction.ButtonStyle.POSITIVE
                ) {
                    // Pressing OK on the logged-out dialog navigates back.
                    router?.showItems(NavigationResult.Back)
                }
                view?.showErrorDialog(e, listOf(action), BaseDialog.DialogType.BOOLEAN, false)
            }
            is RealmStoreError.BackingUpError -> {
                view?.showErrorDialog(e, emptyList(), BaseDialog.DialogType.BOOLEAN, false)
            }
        }
    }

    /**
     * The error callbacks share a pattern: reduce a fixed event, then show a BusEvent error as a
     * snack and any other error as a generic alert.
     */
    override fun onCartLoadError(e: Throwable) {
        reducer.reduceStore(state, ShopEvent.Open)
        if (e is BusEvent) view?.showErrorSnack(e)
        else view?.showAlert(
            context.getString(R.string.common_something_went_wrong),
            context.getString(R.string.store_alert_message_error_updating_cart)
        )
    }

    override fun onUpdateError(e: Throwable) {
        reducer.reduceStore(state, ShopEvent.Start)
        if (e is BusEvent) view?.showErrorSnack(e)
        else view?.showAlert(
            context.getString(R.string.common_something_went_wrong),
            context.getString(R.string.store_alert_message_error_adding_to_cart)
        )
    }

    override fun onNutritionLoadError(e: Throwable) {
        reducer.reduceStore(state, ShopEvent.Submit)
        if (e is BusEvent) view?.showErrorSnack(e)
        else view?.showAlert(
            context.getString(R.string.common_something_went_wrong),
            context.getString(R.string.store_alert_message_error_saving_address)
        )
    }

    override fun onLocationLoadError(e: Throwable) {
        reducer.reduceStore(state, ShopEvent.Clear)
        if (e is BusEvent) view?.showErrorSnack(e)
        else view?.showAlert(
            context.getString(R.string.common_something_went_wrong),
            context.getString(R.string.store_alert_message_error_removing_from_cart)
        )
    }

    /**
     * The selection is reduced first; only address and location items trigger more work.
     */
    override fun showMenuItem(item: StoreItem) {
        reducer.reduceStore(state, ShopEvent.ItemSelected(item))
        when (item) {
            is StoreItem.AddressItem -> {
                state.storeId.value = null
                router?.onStoreChanged(StoreViewState.ToggleState(false))
            }
            is StoreItem.LocationItem -> {
                interactor.onLocationSelected(item.model)
            }
            else -> {}
        }
    }

    override fun showProductDetail(item: ShopState) {
        reducer.reduceStore(state, ShopEvent.GridItemSelected(item))
        // The create-plan tab is reduced but causes no navigation.
        when (item) {
            is ShopState.CreatePlanTab -> {}
            is ShopState.LogTab -> router?.onStoreChanged(StoreViewState.EmptyState)
            is ShopState.ShopTab -> router?.onStoreChanged(StoreViewState.IdleState)
        }
    }

    /**
     * The parameter shadows the state property, so the store model is read through this.state.
     */
    override fun onStoreStateChanged(state: SheetState) {
        val currentStore = this.state.store.value
        when (state) {
            is SheetState.PickStoreSheetState -> {
                this.state.storeId.value = null
                router?.onStoreChanged(StoreViewState.LoadingState)
            }
            is SheetState.CartSheetState -> when (this.state.config.value) {
                StoreStateModel.Config.EXPLORE -> {
                    val addAddressAction = DialogAction(
                        text = context.getString(R.string.store_alert_action_title_add_address),
                        style = DialogAction.ButtonStyle.POSITIVE
                    ) { router?.onStoreChanged(StoreViewState.ToggleState(false)) }
                    val noThanksAction = DialogAction(
                        text = context.getString(R.string.store_alert_action_title_no_thanks),
                        style = DialogAction.ButtonStyle.NEGATIVE,
                        onClick = null
                    )
                    view?.showDialog(
                        context.getString(R.string.store_alert_title_add_address),
                        context.getString(R.string.store_alert_message_add_address),
                        listOf(addAddressAction, noThanksAction),
                        BaseDialog.DialogType.BOOLEAN
                    )
                }
                else -> {
                    // With no loaded store, nothing happens. Otherwise the checks run in order
                    // (total price, item count, item multiple); the first one that fails shows its
                    // alert, and only a cart that passes all three navigates.
                    currentStore?.let { store ->
                        // A missing quantity counts as zero
                        val totalSelected = this.state.cart.value?.items.orEmpty()
                            .fold(0.0) { acc, product -> acc + (product.quantity ?: 0.0) }
                            .toInt()
                        // A missing cart counts as a total of 0.0, so any positive minimum order
                        // total shows the alert.
                        val totalTarget = this.state.cart.value?.totalPrice ?: 0.0
                        // A missing minimum defaults to 0, so that check always passes.
                        val minOrderTotal = store.minOrderTotal ?: 0.0
                        val minOrderItemCount = store.minOrderItemCount ?: 0
                        val requiredOrderItemMultiple = store.requiredOrderItemMultiple
                        when {
                            totalTarget < minOrderTotal -> {
                                val price: Double? = minOrderTotal
                                val minOrderTotalMsg = if (price != null) {
                                    // Uses the device's default locale for symbols and grouping,
                                    // with the store's currency code or "USD" when the store has
                                    // none.
                                    val numberFormat = NumberFormat.getCurrencyInstance()
                                    numberFormat.currency = Currency.getInstance(store.currencyCode?.code ?: "USD")
                                    numberFormat.format(price)
                                } else {
                                    RootApp.shared.getString(R.string.common_price_empty)
                                }
                                view?.showAlert(
                                    context.getString(R.string.store_alert_title_error_min_order_total, minOrderTotalMsg),
                                    context.getString(R.string.store_alert_message_error_min_order_total, minOrderTotalMsg)
                                )
                            }
                            totalSelected < minOrderItemCount -> view?.showAlert(
                                context.getString(R.string.store_alert_title_error_min_order_item_count, minOrderItemCount.toString()),
                                context.getString(R.string.store_alert_message_error_min_order_item_count, minOrderItemCount.toString())
                            )
                            requiredOrderItemMultiple != null && totalSelected.rem(requiredOrderItemMultiple) != 0 -> {
                                // Items still missing to reach the next allowed multiple
                                val multiplier = 1 / requiredOrderItemMultiple.toDouble()
                                // Rounds to the nearest multiple: with a multiple of 6 and 8
                                // items, 8/6 is about 1.33, which rounds to 1, so nearest is 6.
                                val nearest = (round(totalSelected.times(multiplier)) / multiplier).toInt()
                                // If nearest is below the count, the next multiple above is used:
                                // 6+6-8 gives 4 missing. With 10 items, nearest is 12 and diff is
                                // 2. A tie such as 3/6 rounds to even (0), which gives 0+6-3 = 3.
                                val diff = if (totalSelected < nearest) nearest - totalSelected
                                else nearest + requiredOrderItemMultiple - totalSelected
                                // Uses the singular word only when exactly one item is missing,
                                // lowercased to fit inside the sentence.
                                val items = context.getString(if (diff > 1) R.string.common_items
                                else R.string.common_item).toLowerCase()
                                val title = context.getString(R.string.store_alert_title_error_required_order_item_multiple, diff.toString(), items)
                                val message = context.getString(R.string.store_alert_message_error_required_order_item_multiple, requiredOrderItemMultiple.toString(), diff.toString(), items)
                                view?.showAlert(title, message)
                            }
                            else -> {
                                router?.onStoreChanged(StoreViewState.StoreState(store))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reading it in trackScreen before navigateTo has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: StoreFragmentArgs

    override fun navigateTo(fragmentArgs: StoreFragmentArgs) { args = fragmentArgs }

    override fun onCreate2(savedBundle: Bundle?) {
        // The router is null-activity backed if the view is missing or its context is not a
        // BaseActivity.
        router = StoreRouter(view?.getContext2() as? BaseActivity)
        // The Retry event is only reduced when the interactor has no active subscriptions.
        if (!interactor.hasActiveSubscriptions()) reducer.reduceStore(state, ShopEvent.Retry)
    }

    override fun onRetry() {
        // Posts a DispatchRunnable wrapping this presenter to the view's UI thread; nothing runs
        // if the view or its router is null.
        view?.router?.runOnUiThread(DispatchRunnable(this))
    }

    /**
     * Logs the visit first. A StoreId argument sets storeId; any other argument leaves the
     * previous storeId in place.
     */
    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.Store2))
        when (val arg = args.argument) {
            is StoreContracts.Argument.StoreId -> {
                state.storeId.value = arg.storeId
                val promoCode = arg.promoCode
                // A promo code is applied only when none is held yet: it is stored in state, saved
                // to preferences and confirmed with an alert.
                if (promoCode != null && state.promoCode.value == null) {
                    state.promoCode.value = promoCode
                    PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, promoCode)
                    view?.showAlert(
                            context.getString(R.string.common_alert_title_discount_successful),
                            context.getString(R.string.common_alert_message_discount_successful, promoCode)
                    )
                }
            }
            else -> {}
        }
        // Always runs, so the interactor gets the current storeId even when it is null.
        interactor.onLocationIdSelected(state.storeId.value)
    }

    /**
     * Dismiss is reduced first. ADD_LOCATION opens the toggle with true; any other config clears
     * storeId and passes that null to the interactor.
     */
    override fun hideLoading() {
        reducer.reduceStore(state, ShopEvent.Dismiss)
        when (state.config.value) {
            StoreStateModel.Config.ADD_LOCATION -> router?.onStoreChanged(StoreViewState.ToggleState(true))
            else -> {
                state.storeId.value = null
                interactor.onLocationIdSelected(state.storeId.value)
            }
        }
    }

    override fun dismissLoading() {
        // Same effect as the PickStoreSheetState branch: clear the store id and show the loading
        // destination.
        state.storeId.value = null
        router?.onStoreChanged(StoreViewState.LoadingState)
    }

    /**
     * Each of these four callbacks only reduces one fixed ShopEvent and has no side effects of its
     * own.
     */
    override fun onLoadStarted() {
        reducer.reduceStore(state, ShopEvent.Back)
    }

    override fun onRefresh() {
        reducer.reduceStore(state, ShopEvent.Refresh)
    }

    override fun onLoadCompleted() {
        reducer.reduceStore(state, ShopEvent.Cancel)
    }

    override fun onEmpty() {
        reducer.reduceStore(state, ShopEvent.Close)
    }
}
