/*
 * Presents the food detail screen: UI callbacks and interactor results each become a
 * FoodDetailEvent that is reduced through stateHolder against state, plus dialogs on view and
 * navigation on router. view is attached by navigateTo, router is built in onCreate2, and both are
 * dropped by detachView and onCleared. args must be supplied through navigateWithArgs before
 * onCreate2, trackScreen or showServing read it. showServing validates the quantity and calls the
 * interactor's add or edit method for the current Argument variant. onDataLoaded, onRetry,
 * onLoadStarted and hideLoading call navigateNext and then reduce one event, while each of the
 * five show…Error callbacks reduces first and then shows a dialog.
 */
package app.fooddetail

import android.os.Bundle
import app.analytics.AnalyticsEvent.ScreenVisitedEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.product.source.ProductSource
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts.Argument
import com.calnolix.calnolix.modules.foodDetail.FoodDetailInteractor
import com.calnolix.calnolix.modules.foodDetail.FoodDetailRouter
import com.calnolix.calnolix.modules.foodDetail.state.FoodDetailStateModel
import foodDetail.state.FoodDetailEvent
import foodDetail.state.FoodDetailRow
import foodDetail.state.ServingItem

class FoodDetailViewModel : BaseViewModel(), FoodDetailViewCallbacks, FoodDetailPresenter {

    var view: FoodDetailListener? = null
    var router: FoodDetailRouter? = null

    /**
     * Read by refresh and showServing for the food, selected serving, quantity and argument.
     */
    override var state = FoodDetailStateModel()
    val stateHolder: ScreenReducers = ScreenReducers(app, 15)


    /**
     * Reading this before navigateWithArgs has run throws UninitializedPropertyAccessException.
     */
    lateinit var args: FoodDetailFragmentArgs
    /**
     * Built with this view model as its callback target and unregistered in onCleared.
     */
    var interactor: FoodDetailLogger = FoodDetailInteractor(this)

    /**
     * Unlike the other error callbacks, the dialog here has an OK button that calls
     * router.navigateNext when pressed.
     */
    override fun showSaveError(error: Throwable) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Retry)
        val action = DialogAction(app.getString(com.calnolix.calnolix.R.string.common_ok),
            DialogAction.ButtonStyle.POSITIVE) {
            router?.navigateNext()
        }
        // A BusEvent error gets its own error dialog, while any other Throwable gets the generic
        // title with the error-getting-food message.
        if (error is BusEvent) {
            view?.showErrorDialog(error, listOf(action), BaseDialog.DialogType.BOOLEAN, false)
        } else {
            val message = app.getString(com.calnolix.calnolix.R.string.food_detail_alert_message_error_getting_food)
            view?.showDialog(app.getString(com.calnolix.calnolix.R.string.common_something_went_wrong), message, listOf(action),
                BaseDialog.DialogType.BOOLEAN, false)
        }
    }

    override fun showRefreshError(error: Throwable) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Select)
        if (error is BusEvent) {
            view?.showErrorDialog(error)
        } else {
            val message = app.getString(com.calnolix.calnolix.R.string.food_detail_alert_message_error_updating_food_entry)
            view?.showDialog(app.getString(com.calnolix.calnolix.R.string.common_something_went_wrong), message)
        }
    }

    override fun onDataLoaded() {
        router?.navigateNext()
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Share)
    }

    override fun showDeleteError(error: Throwable) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Expand)
        if (error is BusEvent) {
            view?.showErrorDialog(error)
        } else {
            val message = app.getString(R.string.food_detail_alert_message_error_adding_food)
            view?.showDialog(app.getString(com.calnolix.calnolix.R.string.common_something_went_wrong),
                message)
        }
    }

    override fun onRetry() {
        router?.navigateNext()
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Dismiss)
    }

    override fun refresh() {
        // Returns without effect unless both the food and the argument's log section are present.
        val food = state.food.value ?: return
        val logSection = state.argument.value?.logSection ?: return
        // Only quick-add and created foods are handed to the router as an AddToLogAction, and
        // every other source falls through to Unit.
        when (food.foodType) {
            ProductSource.QuickAddSource, ProductSource.CreatedSource ->
                router?.setListener(FoodDetailAction.AddToLogAction(logSection, food))
            else -> Unit
        }
    }

    override fun setFoodFavorite(food: FoodModel, isFavorite: Boolean) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.FoodLoaded(food, isFavorite))
    }

    override fun editItem(item: FoodDetailRow) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.ItemRemoved(item))
    }

    override fun removeItem(item: FoodDetailRow) {
        // The row is always reduced first, and only a nutrient row whose view model is locked also
        // asks the router to start an upgrade from the nutrient entry point.
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.ItemSelected(item))
        if (item is FoodDetailRow.NutrientItem && item.viewModel.isLocked) {
            router?.setListener(
                FoodDetailAction.UpgradeAction(UpgradeEntryPointEnum.FoodNutrientEntry)
            )
        }
    }

    override fun updateItem(details: String?, item: FoodDetailRow) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.ItemTextChanged(details, item))
    }

    override fun showUpdateError(error: Throwable) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Close)
        if (error is BusEvent) {
            view?.showErrorDialog(error)
        } else {
            val message = app.getString(com.calnolix.calnolix.R.string.food_detail_alert_message_error_updating_meal_item)
            view?.showDialog(app.getString(com.calnolix.calnolix.R.string.common_something_went_wrong), message)
        }
    }

    override fun onLoadStarted() {
        router?.navigateNext()
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Back)
    }

    override fun showNutritionInfo(item: ServingItem) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.ItemChanged(item))
    }

    override fun showLoadError(error: Throwable) {
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Collapse)
        if (error is BusEvent) {
            view?.showErrorDialog(error)
        } else {
            val message = app.getString(R.string.food_detail_alert_message_error_updating_food)
            view?.showDialog(app.getString(com.calnolix.calnolix.R.string.common_something_went_wrong),
                message)
        }
    }

    override fun hideLoading() {
        router?.navigateNext()
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Save)
    }

    /**
     * Clears view and router but leaves the interactor registered, unlike onCleared.
     */
    override fun detachView() {
        this.view = null
        this.router = null
    }

    override fun navigateTo(view: FoodDetailListener) {
        this.view = view
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        // The router is unregistered while the reference is still set, because nulling it first
        // would turn this call into a no-op.
        router?.unregister()
        this.view = null
        this.router = null
    }

    override fun trackScreen() {
        eventLogger.track(ScreenVisitedEvent(Screen.FoodDetail))
        // Passes the argument's foodId to the interactor's showError after the visit is logged.
        interactor.showError(args.argument.foodId)
    }

    override fun onCreate2(bundle: Bundle?) {
        // The safe cast gives the router a null activity when there is no view or its context is
        // not a BaseActivity.
        router = FoodDetailRouter(view?.getContext2() as? BaseActivity)
        interactor.run {
            // ArgumentReceived is reduced only when the interactor has no active subscriptions, so
            // the state is not re-seeded while earlier work is still running.
            if (!hasActiveSubscriptions()) {
                stateHolder.reduceFoodDetail(state, FoodDetailEvent.ArgumentReceived(args.argument))
            }
        }
    }

    override fun showServing(toolbar: ComponentModels.ConfigurableItem) {
        // A missing food or selected serving returns silently, with no dialog.
        val food = state.food.value ?: return
        val servingSize = state.selectedServing.value ?: return
        val quantity = state.quantity.value
        // A null quantity shows the invalid-quantity dialog, a value such as 0.0 or -2.5 shows the
        // zero-quantity dialog, and only a positive value such as 1.5 goes on to the reducer and
        // interactor.
        if (quantity == null) {
            val dialogMessage = app.getString(R.string.food_detail_alert_message_error_invalid_quantity)
            val dialogTitle = app.getString(R.string.food_detail_alert_title_error_invalid_quantity)
            view?.showDialog(dialogTitle, dialogMessage)
            return
        }
        if (quantity <= 0.0) {
            val dialogMessage = app.getString(R.string.food_detail_alert_message_error_zero_quantity)
            val dialogTitle = app.getString(R.string.food_detail_alert_title_error_zero_quantity)
            view?.showDialog(dialogTitle, dialogMessage)
            return
        }
        // Refresh is reduced before the interactor is called, so the state has already changed if
        // the call later ends in an error callback.
        stateHolder.reduceFoodDetail(state, FoodDetailEvent.Refresh)
        // Both create variants add to argument.targetLogSection, and each edit variant passes its
        // existing search entry, food entry or meal item to the matching edit method.
        when (val argument = args.argument) {
            is Argument.CreateSearchEntryFromResult ->
                interactor.addFoodToLogSection(food, argument.targetLogSection, servingSize, quantity)
            is Argument.CreateSearchEntryFromEntry ->
                interactor.addFoodToLogSection(food, argument.targetLogSection, servingSize, quantity)
            is Argument.EditSearchEntry ->
                interactor.editSearchEntry(food, argument.foodSearchEntry, servingSize, quantity)
            is Argument.EditFoodEntry ->
                interactor.editFoodEntry(food, argument.foodEntry, servingSize, quantity)
            is Argument.EditMealItem ->
                interactor.editMealItem(food, argument.mealItem, servingSize, quantity)
        }

    }

    override fun navigateWithArgs(args: FoodDetailFragmentArgs) {
        // Replaces any earlier args, and later reads in onCreate2, trackScreen and showServing use
        // this value.
        this.args = args
    }
}
