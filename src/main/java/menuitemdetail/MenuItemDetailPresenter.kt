/*
 * Presents the menu item detail screen. It reads navigation arguments, drives a reducer that
 * mutates a shared state model, and forwards user actions and load results between the interactor,
 * the attached view and the router. onCreate2 must run after setArguments and attachView, because
 * it reads the lateinit args and builds the router from the view's context. Each view callback and
 * error handler first reduces an event into state, then navigates onward or shows a dialog,
 * snackbar or alert. detachView and onCleared drop the view and router, so later safe calls on
 * them do nothing.
 */
package menuitemdetail

import android.os.Bundle
import app.router.BaseActivity
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.mealdetail.rows.MenuItemDetailEvent
import app.mealdetail.rows.MenuItemDetailReducer
import app.mealdetail.rows.Toolbar
import app.mealdetail.rows.QuantityButton
import app.mealdetail.rows.RowItem
import app.prefs.PreferenceStore
import app.store.callbacks.StoreFragmentArgs
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailRouter
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel
import com.calnolix.calnolix.modules.store.StoreContracts
import events.SearchResultsHolder

class MenuItemDetailPresenter : BaseViewModel(), MenuItemDetailView, MenuItemDetailCallbacks {

    /**
     * Nullable while detached, and every use is a safe call, so nothing is shown when it is null.
     */
    private var view: MenuItemDetailDialogView? = null
    private var router: MenuItemDetailNavigator? = null
    /**
     * Read by onCreate2 and renderState, and reading it before setArguments has stored a value
     * throws UninitializedPropertyAccessException.
     */
    lateinit var args: MenuItemDetailFragmentArgs

    override fun setArguments(arguments: MenuItemDetailFragmentArgs?) {
        // A null argument leaves any previously stored args unchanged.
        arguments?.let { args = it }
    }

    /**
     * The reducer mutates this model, and the handlers below read config, lineItem, storeId and
     * promoCode from it.
     */
    override val state = MenuItemDetailStateModel()

    /**
     * The interactor is created with this presenter. onCreate2 and renderState make its load, add,
     * update and remove calls, and onCleared unregisters it.
     */
    private val interactor = MenuItemDetailInteractor(this)
    /**
     * Built from the inherited context at construction, and every state change in this class goes
     * through its reduce.
     */
    private val store = MenuItemDetailReducer(context)

    /**
     * Public Methods
     */
    override fun attachView(view: MenuItemDetailDialogView) {
        this.view = view
    }

    override fun detachView() {
        view = null
        // The router is cleared as well because it was built from this view's context, and
        // onCreate2 builds a new one.
        router = null
    }

    /**
     * If the view is null or not a BaseActivity, the router is built with null. Each of the four
     * when blocks reads one field from whichever argument variant was passed. Only a deep link
     * sets the store id, publishes store arguments and may apply a promo code. Config and the item
     * load are applied only while the interactor has no active subscriptions, so a repeated call
     * does not reload the item or reset config.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        // Init router
        router = MenuItemDetailRouter((view?.getContext2() as? BaseActivity))
        // Read config
        val config = when (val arg = args.argument) {
            is MenuItemDetailContracts.Argument.StandardArgument -> arg.config
            is MenuItemDetailContracts.Argument.DeepLinkArgument -> arg.config
        }
        // Read menu item id
        val menuItemId = when (val arg = args.argument) {
            is MenuItemDetailContracts.Argument.StandardArgument -> arg.menuItemId
            is MenuItemDetailContracts.Argument.DeepLinkArgument -> arg.menuItemId
        }
        // Read line item id
        val lineItemId = when (val arg = args.argument) {
            is MenuItemDetailContracts.Argument.StandardArgument -> arg.lineItemId
            is MenuItemDetailContracts.Argument.DeepLinkArgument -> arg.lineItemId
        }
        // Read store id
        val storeId = when (val arg = args.argument) {
            is MenuItemDetailContracts.Argument.StandardArgument -> arg.storeId
            is MenuItemDetailContracts.Argument.DeepLinkArgument -> arg.storeId
        }
        // Handle deep link only
        if (args.argument is MenuItemDetailContracts.Argument.DeepLinkArgument) {
            (args.argument as MenuItemDetailContracts.Argument.DeepLinkArgument).let { d ->
                // Set store id
                state.storeId.value = d.storeId
                // Publish the store argument for the Store
                SearchResultsHolder.searchResults.value = StoreFragmentArgs(StoreContracts.Argument.StoreId(d.storeId, null))
                // Set promo code if there is one
                if (d.promoCode != null && state.promoCode.value == null) {
                    // A promo code is applied only when one was passed and none is set yet. A
                    // later deep link therefore neither overwrites it nor shows the alert again.
                    state.promoCode.value = d.promoCode
                    // Add store promo code to preferences
                    PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, d.promoCode)
                    // Show alert dialog
                    view?.showAlert(
                        context.getString(R.string.common_alert_title_discount_successful),
                        context.getString(R.string.common_alert_message_discount_successful, d.promoCode)
                    )
                }
            }
        }
        // Load only when there are no active subscriptions
        if (!interactor.hasActiveSubscriptions()) {
            // Set initial values
            store.reduce(state, MenuItemDetailEvent.ConfigLoaded(config))
            // Load menu item
            interactor.showMessage(
                menuItemId = menuItemId,
                lineItemId = lineItemId,
                vendorId = storeId
            )
        }
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.MenuItemDetail))
    }

    /**
     * Only asks the router to navigate onward, and does nothing before a router exists.
     */
    override fun showLoading() {
        router?.navigateNext()
    }

    override fun renderState(toolbar: Toolbar) {
        // Does nothing when state holds no line item, and the toolbar parameter is not read.
        state.lineItem.value?.let { item ->
            // Get line item id
            val lineItemId = when (val arg = args.argument) {
                is MenuItemDetailContracts.Argument.StandardArgument -> arg.lineItemId
                is MenuItemDetailContracts.Argument.DeepLinkArgument -> arg.lineItemId
            }
            // The quantity is nullable, and REVIEWING mode treats null the same as a non-positive
            // amount.
            val quantity = item.quantity
            // Update listeners
            store.reduce(state, MenuItemDetailEvent.SubmitClicked)
            // Handle updates
            when (state.config.value) {
                MenuItemDetailStateModel.Config.REVIEWING -> {
                    // In REVIEWING mode a quantity of null or 0 calls openItemDetail. A quantity
                    // of 2 calls updateItem when a line item id was passed, and removeItem when
                    // none was.
                    when {
                        quantity == null -> interactor.openItemDetail(item)
                        quantity <= 0 -> interactor.openItemDetail(item)
                        lineItemId != null -> interactor.updateItem(lineItemId, item)
                        else -> interactor.removeItem(item)
                    }
                }
                // In ADDING mode a null quantity counts as 0.0, so only a positive amount such as
                // 1.0 adds the item. Any other config does nothing.
                MenuItemDetailStateModel.Config.ADDING -> {
                    // Add item only with a positive quantity
                    if ((quantity ?: 0.0) > 0) {
                        interactor.addItem(item)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The product reaches the screen only through this state change.
     */
    override fun onProductLoaded(product: ProductModel) {
        store.reduce(state, MenuItemDetailEvent.ProductLoaded(product))
    }

    /**
     * Unregisters the interactor and router before dropping both references, so later safe calls
     * on view and router have nothing to act on.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    /**
     * State Management Handler
     */
    override fun showCustomization(item: QuantityButton) {
        // These click handlers only reduce into state. They make no interactor call and do no
        // navigation.
        store.reduce(state, MenuItemDetailEvent.ButtonClicked(item))
    }

    override fun showOptionGroup(item: RowItem) {
        store.reduce(state, MenuItemDetailEvent.ItemClicked(item))
    }

    /**
     * MenuItemDetailView Handler
     */
    override fun onProductAdded() {
        // Each success callback below reduces one event into state, then asks the router to
        // navigate onward. The reducer defines what each event changes.
        store.reduce(state, MenuItemDetailEvent.CloseClicked)
        router?.navigateNext()
    }

    override fun onCartRefreshed() {
        store.reduce(state, MenuItemDetailEvent.ExpandClicked)
        router?.navigateNext()
    }

    override fun onFavoritesUpdated() {
        store.reduce(state, MenuItemDetailEvent.AddToCartClicked)
        router?.navigateNext()
    }

    override fun onDetailsClosed() {
        store.reduce(state, MenuItemDetailEvent.ShareClicked)
        router?.navigateNext()
    }

    /**
     * Error Handlers
     */
    override fun onLoadFailed(error: Throwable) {
        store.reduce(state, MenuItemDetailEvent.DismissClicked)
        // OK button closes the screen
        val dialogType = BaseDialog.DialogType.BOOLEAN
        // This dialog offers only this button, and tapping it navigates only if a router is still
        // set.
        val button = DialogAction(
            context = context,
            resId = R.string.common_ok,
            style = DialogAction.ButtonStyle.POSITIVE,
            onClick = { router?.navigateNext() }
        )
        // A BusEvent is passed as is to showErrorDialog. Any other Throwable gets a generic dialog
        // with the details-loading message. Both use the BOOLEAN type and the same button.
        when (error) {
            is BusEvent -> {
                view?.showErrorDialog(error, listOf(button), dialogType, true)
            }
            else -> {
                view?.showDialog(
                    context.getString(R.string.common_something_went_wrong),
                    context.getString(R.string.menu_item_detail_alert_message_error_getting_details),
                    listOf(button),
                    dialogType
                )
            }
        }
    }

    /**
     * The remove, save, add and update handlers share one pattern. Each reduces its own event,
     * then shows a BusEvent as a snackbar or any other error as an alert with an
     * operation-specific message.
     */
    override fun onRemoveFailed(error: Throwable) {
        store.reduce(state, MenuItemDetailEvent.CollapseClicked)
        when (error) {
            is BusEvent -> {
                view?.showErrorSnack(error)
            }
            else -> {
                view?.showAlert(
                    context.getString(R.string.common_something_went_wrong),
                    context.getString(R.string.menu_item_detail_alert_message_error_removing)
                )
            }
        }
    }

    /**
     * Shows the same updating message as onUpdateFailed, and only the reduced event differs.
     */
    override fun onSaveFailed(error: Throwable) {
        store.reduce(state, MenuItemDetailEvent.CancelClicked)
        when (error) {
            is BusEvent -> {
                view?.showErrorSnack(error)
            }
            else -> {
                view?.showAlert(
                    context.getString(R.string.common_something_went_wrong),
                    context.getString(R.string.menu_item_detail_alert_message_error_updating)
                )
            }
        }
    }

    /**
     * A null view skips both the snackbar and the alert, but the event is still reduced.
     */
    override fun onAddToCartFailed(error: Throwable) {
        store.reduce(state, MenuItemDetailEvent.BackClicked)
        when (error) {
            is BusEvent -> {
                view?.showErrorSnack(error)
            }
            else -> {
                view?.showAlert(
                    context.getString(R.string.common_something_went_wrong),
                    context.getString(R.string.menu_item_detail_alert_message_error_adding)
                )
            }
        }
    }

    /**
     * MenuItemDetailConsumer sends any type code outside 0 to 5 to onUpdateFailed.
     */
    override fun onUpdateFailed(error: Throwable) {
        store.reduce(state, MenuItemDetailEvent.RefreshClicked)
        when (error) {
            is BusEvent -> {
                view?.showErrorSnack(error)
            }
            else -> {
                view?.showAlert(
                    context.getString(R.string.common_something_went_wrong),
                    context.getString(R.string.menu_item_detail_alert_message_error_updating)
                )
            }
        }
    }
}
