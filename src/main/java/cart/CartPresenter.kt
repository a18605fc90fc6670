/*
 * Cart screen view model that keeps one CartViewState, moves it between Loading, Loaded, Error,
 * Empty and LineItemSelected through ScreenReducers, and hands fetching and removal to a
 * CartInteractor that is given this presenter. openCartArgs must run before trackScreen, onCreate2
 * or onCartCleared, because those read the lateinit args. showItemDetail attaches the view.
 * onCreate2 builds the router from that view's context, so the view should be attached first.
 * detachView and onCleared drop both references, and onCleared also unregisters the interactor and
 * router.
 */
package cart

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.ui.cart.state.CartViewState
import app.cart.ui2.CartListItem
import app.cart.ui2.CartState
import app.cart.ui2.Toolbar as CartToolbar
import app.core.base.BusEvent
import app.mvp.MessageView
import app.prefs.PreferenceStore
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.store.callbacks.StoreFragmentArgs
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.cart.CartContracts
import com.calnolix.calnolix.modules.cart.CartInteractor
import com.calnolix.calnolix.modules.cart.CartRouter
import com.calnolix.calnolix.modules.store.StoreContracts
import events.SearchResultsHolder

internal class CartPresenter : BaseViewModel(), CartView, CartCallbacks {

    /**
     * Assigned only in openCartArgs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var args: CartFragmentArgs
    /**
     * Every UI call goes through ?. so, while detached, alerts and snacks are silently skipped.
     */
    private var view: MessageView? = null
    private var navigator: CartSectionView? = null
    private val state = CartViewState()
    private val stateHolder = ScreenReducers(app, 9)
    /**
     * The interactor receives this presenter, so it can report results through the presenter's
     * callback methods.
     */
    private val dataSource: CartStoreView = CartInteractor(this)

    override fun onLoadError(error: Throwable): Unit {
        // A load failure sets the Error state before any message is shown, so the state changes
        // even when no view is attached.
        stateHolder.reduceShoppingCartState(state, CartState.Error)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        }else {
            view?.showAlert(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.cart_alert_message_error_removing_from_cart)
            )
        }
    }

    override fun openCartArgs(args: CartFragmentArgs): Unit {
        this.args = args
    }

    override fun showCartState(toolbar: CartToolbar): Unit {
        // Nothing is sent to the navigator until a store has been stored by showCart.
        val cart = state.store.value ?: return
        navigator?.showCartUpdate(CartUpdate.StoreUpdate(cart))
    }

    override fun showCart(model: ShoppingCartModel?, store: StoreModel): Unit {
        (state.store as MutableLiveData<StoreModel?>).value = store
        stateHolder.reduceShoppingCartState(state, CartState.Loaded(model))
    }

    override fun onItemClicked(item: CartListItem): Unit {
        when (item) {
            is CartListItem.LINE_ITEM -> {
                val selectedStore = state.store.value
                // If no store has loaded yet, the update carries a null store id.
                navigator?.showCartUpdate(CartUpdate.LineItemUpdate(item.lineItem, selectedStore?.id))
            }
            else -> Unit
        }
    }

    override fun getAdapter(): CartViewState {
        // Returns the live state object itself, so callers observe the same LiveData fields.
        return state
    }

    override fun detachView(): Unit {
        this.view = null
        this.navigator = null
    }

    override fun trackScreen(): Unit {
        val argument = args.argument
        // DeepLink gives its storeId directly. For a Standard argument with a null store id,
        // orEmpty passes "".
        val storeUUID = when (argument) {
            is CartContracts.Argument.DeepLink -> argument.storeId
            is CartContracts.Argument.Standard -> argument.store.id.orEmpty()
        }
        // A deep link has no StoreModel, so the interactor gets only the id.
        val store = when (argument) {
            is CartContracts.Argument.DeepLink -> null
            is CartContracts.Argument.Standard -> argument.store
        }
        dataSource.showStoreCart(storeId = storeUUID, store = store)
    }

    override fun onCreate2(savedState: Bundle?): Unit {
        // If the view is missing or its context is not a BaseActivity, the router is built with a
        // null activity.
        val context = view?.getContext2() as? BaseActivity
        navigator = CartRouter(activity = context)

        val argument = args.argument
        if (argument is CartContracts.Argument.DeepLink) {
            state.storeId.value = argument.storeId
            // Publishes the deep-linked store as StoreFragmentArgs in the shared
            // SearchResultsHolder, for whatever observes it.
            SearchResultsHolder.searchResults.value =
                StoreFragmentArgs(StoreContracts.Argument.StoreId(argument.storeId, null))

            // The promo is applied only once per view model. If onCreate2 runs again after
            // promoCode was set, the preference write and the success alert are skipped.
            if (argument.promoCode != null && state.promoCode.value == null) {
                (state.promoCode as MutableLiveData<String?>).value = argument.promoCode
                PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, argument.promoCode)
                view?.showAlert(
                    title = app.getString(R.string.common_alert_title_discount_successful),
                    message = app.getString(R.string.common_alert_message_discount_successful, argument.promoCode)
                )
            }
        }

        // The Loading state and the screen-visit event happen only when the interactor reports no
        // active subscriptions, so a repeated onCreate2 while a request is live does neither
        // again.
        if (dataSource.hasActiveSubscriptions().not()) {
            stateHolder.reduceShoppingCartState(state, CartState.Loading)
            val storeUUID = when (argument) {
                is CartContracts.Argument.DeepLink -> argument.storeId
                is CartContracts.Argument.Standard -> argument.store.id.orEmpty()
            }

            eventLogger.track(
                event = AnalyticsEvent.ScreenVisitedEvent(Screen.Cart(storeUUID))
            )
        }
    }

    override fun onCartEmpty(): Unit {
        view?.showAlert(
            title = app.getString(R.string.cart_alert_title_removed_items),
            message = app.getString(R.string.cart_alert_message_removed_items)
        )
    }

    override fun showItemDetail(view: CartRowView): Unit {
        this.view = view
    }

    override fun onCartCleared(): Unit {
        val argument = args.argument
        // Clearing the cart re-requests the same store cart, using the same id and store rules as
        // trackScreen.
        val storeUUID = when (argument) {
            is CartContracts.Argument.DeepLink -> argument.storeId
            is CartContracts.Argument.Standard -> argument.store.id.orEmpty()
        }
        val store = when (argument) {
            is CartContracts.Argument.DeepLink -> null
            is CartContracts.Argument.Standard -> argument.store
        }
        dataSource.showStoreCart(storeId = storeUUID, store = store)
    }

    override fun onCleared(): Unit {
        super.onCleared()
        // The interactor and router are unregistered before their references are dropped, so they
        // stop delivering to this cleared view model.
        dataSource.unregister()
        navigator?.unregister()
        view = null
        navigator = null
    }

    override fun onUpdateError(error: Throwable): Unit {
        // Unlike a load failure, an update failure leaves the screen in the Empty state.
        stateHolder.reduceShoppingCartState(state, CartState.Empty)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        }else {
            view?.showAlert(
                title = app.getString(R.string.common_something_went_wrong),
                message = app.getString(R.string.cart_alert_message_error_getting_products)
            )
        }
    }

    override fun onItemLongPressed(item: CartListItem): Unit {
        when (item) {
            is CartListItem.LINE_ITEM -> {
                // Cancel has no handler, so choosing it changes no state.
                val negativeButton = DialogAction(
                    text = app.getString(R.string.common_cancel),
                    style = DialogAction.ButtonStyle.NEGATIVE,
                    onClick = null
                )
                // Nothing happens until the user confirms. On confirm, the line item is marked
                // selected in the state before the interactor is asked to remove it.
                val positiveButton = DialogAction(
                    text = app.getString(R.string.common_delete),
                    style = DialogAction.ButtonStyle.POSITIVE,
                    onClick = {
                        stateHolder.reduceShoppingCartState(state, CartState.LineItemSelected(item))
                        dataSource.removeItem(item.lineItem)
                    }
                )

                view?.showDialog(
                    title = app.getString(R.string.cart_alert_title_confirm_delete),
                    message = app.getString(R.string.cart_alert_message_confirm_delete, item.lineItem.name),
                    actions = listOf(negativeButton, positiveButton),
                    type = BaseDialog.DialogType.BOOLEAN
                )
            }
            else -> Unit
        }
    }
}
