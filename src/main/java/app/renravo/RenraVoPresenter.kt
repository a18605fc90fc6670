/*
 * Drives the pickup-location detail screen as a view model. Each user or interactor event is sent
 * as an action to the reducer store, and loading is delegated to the interactor. Results come back
 * through the callbacks, which show alerts, show dialogs or navigate. The view must be attached
 * with showAlerts and the args must be bound before onCreate2, because onCreate2 builds the router
 * from the view's context and reads the args. Detaching or clearing drops the view and the router,
 * so later calls through them do nothing.
 */
package app.renravo

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.renraVo.RenraVoInteractor
import com.calnolix.calnolix.modules.renraVo.RenraVoRouter
import com.calnolix.calnolix.modules.renraVo.state.RenraVoStateModel
import pickuplocation.PickupLocationAction
import pickuplocation.PickupLocationItem
import java.util.Locale

internal class RenraVoPresenter : BaseViewModel(),
    RenraVoView, RenraVoCallbacks {
    /**
     * Both references are nullable because detachView and onCleared reset them, and every use goes
     * through a safe call.
     */
    private var view: RenraVoAlerts? = null
    private var router: RenraVoBinder? = null

    override val state: RenraVoStateModel = RenraVoStateModel()
    private val stateStore: ScreenReducers = ScreenReducers(app, 26)
    /**
     * Reading the args before bindArgs throws, and onCreate2 and setToolbar both read them.
     */
    lateinit var args: RenraVoFragmentArgs

    private val interactor: RenraVoInteractorInput = RenraVoInteractor(this)

    override fun bindArgs(args: RenraVoFragmentArgs) {
        this.args = args
    }

    override fun showAlerts(view: RenraVoAlerts) {
        this.view = view
    }

    override fun onCreate2(bundle: Bundle?) {
        // The router gets an activity only if the view is attached and its context is a
        // BaseActivity; otherwise the router wraps null.
        router = RenraVoRouter(view?.getContext2()?.let { it as? BaseActivity })
        // Seeds the state with the pickup location and config passed in the args.
        stateStore.action(state, PickupLocationAction.PickupLocationSelected(args.pickupLocation, args.config))
        interactor.close()
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.RenraVo))
    }

    override fun detachView() {
        view = null
        router = null
    }

    override fun onSaveSucceeded() {
        stateStore.action(state, PickupLocationAction.Close)
        // The Close action is reduced before navigation, so the state reflects the close first.
        this.router?.navigateNext()
    }

    override fun onSaveError(error: Throwable) {
        stateStore.action(state, PickupLocationAction.Back)
    }

    override fun showPickupItem(item: PickupLocationItem) {
        stateStore.action(state, PickupLocationAction.ItemTapped(item))
        when (item) {
            is PickupLocationItem.DIRECTIONS -> {
                this.router?.handleAction(RenraVoAction.PickupLocationAction(item.pickupLocation))
            }
            is PickupLocationItem.PHONE_NUMBER -> {
                // A phone item without a number shows no dialog at all.
                item.phoneNumber?.let { number ->
                    val phoneNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().country)
                    val positiveAction = DialogAction(
                        app.getString(R.string.pickup_location_detail_alert_action_title_call),
                        DialogAction.ButtonStyle.POSITIVE
                    ) {
                        this.router?.handleAction(RenraVoAction.PhoneNumberAction(number))
                    }
                    val negativeAction = DialogAction(
                        app.getString(R.string.common_cancel),
                        DialogAction.ButtonStyle.NEGATIVE,
                        null
                    )
                    this.view?.showDialog(
                        app.getString(R.string.pickup_location_detail_alert_title_call_number, phoneNumber),
                        null,
                        actions = listOf(positiveAction, negativeAction),
                        type = BaseDialog.DialogType.BOOLEAN
                    )
                }
            }
            else -> Unit
        }
    }

    override fun setToolbar(toolbar: ComponentModels.ConfigurableItem) {
        stateStore.action(state, PickupLocationAction.Refresh)
        val defaultId = ""
        // Without a store, an empty id is sent to the interactor.
        interactor.returnLocation(args.pickupLocation, args.store?.id ?: defaultId)
    }

    override fun onLoadError(error: Throwable) {
        stateStore.action(state, PickupLocationAction.Loading)
        // BusEvent errors get a snackbar; any other throwable falls back to a generic alert about
        // saving the location.
        if (error is BusEvent) {
            this.view?.showErrorSnack(error)
        } else {
            val title = app.getString(R.string.common_something_went_wrong)
            val message = app.getString(R.string.pickup_location_detail_alert_message_error_saving_location)
            this.view?.showAlert(title, message)
        }
    }

    override fun onLocationLoaded(location: LocationModel) {
        stateStore.action(state, PickupLocationAction.LocationSelected(location))
    }

    override fun onCleared() {
        super.onCleared()
        // The interactor and the router are unregistered before their references are cleared, so
        // neither keeps calling into this view model.
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }
}
