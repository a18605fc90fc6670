/*
 * Drives the pickup location selector screen. On create it starts a load, then feeds each
 * interactor result and user gesture into the reducer as a SelectorState and shows dialogs, alerts
 * or snackbars through the attached view. A load failure of the BaseConfig.TrialConfig kind starts
 * a location permission request, whose outcome reloads, explains the denial or sends the user to
 * app settings. Selecting a pickup location hands a PickupLocationAction.Select to the router.
 * view must be set through onEventReceived before onCreate2, since the router and the permission
 * request take their activity from it.
 */
package app.pickuplocation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.modules.base.view.BaseDialog.DialogType
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorInteractor
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorRouter
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.config.BaseConfig
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.pickup2.PickupState
import app.pickup2.SelectorItem
import app.pickup2.SelectorState
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import events.Permission
import events.PermissionRequester

class PickupLocationSelectorViewModel : BaseViewModel(), PickupLocationSelectorPresenter, PickupLocationLoadListener {

    override lateinit var args: PickupLocationSelectorFragmentArgs
    /**
     * Every state change goes through reducePickupLocations with the one shared state object,
     * which getMapController also hands out.
     */
    val reducer = ScreenReducers(app, 27)
    /**
     * The interactor is given this view model so that it can report back through the presenter and
     * load listener callbacks.
     */
    var interactor = PickupLocationSelectorInteractor(this)
    var view: PickupLocationSelectorEvents? = null
    var router: PickupLocationSearchView? = null
    var state = PickupLocationSelectorState()

    override fun onActionSelected(button: ComponentModels.ButtonModel?, item: PickupState) {
        // The marker is focused for every item, whether or not a detail view follows.
        reducer.reducePickupLocations(state, SelectorState.MarkerFocused(item))
        // Only non-primary pickup locations open a detail view, and an isPrimary of null counts as
        // non-primary because of the != true check.
        if (item is PickupState.PICKUP_LOCATION && item.pickupLocation.isPrimary != true) {
            interactor.showLocationDetail(item.pickupLocation, args.store.id ?: "")
        }
    }

    override fun onLoadFailure(error: Throwable?) {
        // The list is emptied before any dialog appears, so no locations are shown while the user
        // responds.
        reducer.reducePickupLocations(state, SelectorState.Empty)
        if (error is BaseConfig.TrialConfig) {
            // Ask for location access, then reload or explain the denial
            val permissions = listOf(Permission.CoarseLocation, Permission.FineLocation)
            // The safe cast yields null when the view is gone or its context is not a
            // BaseActivity, and the request and settings intent then get a null activity.
            val activity = view?.getContext2() as? BaseActivity

            PermissionRequester.requestPermissions(permissions, activity) { result, requester ->
                when (result) {
                    PermissionRequester.Result.GRANTED -> {
                        // Granting access reruns the same load as onCreate2 for the same store,
                        // but without first moving the reducer to Loading.
                        interactor.showSelectedLocationId(args.store.id ?: "")
                    }
                    PermissionRequester.Result.DENIED -> {
                        val positiveAction = DialogAction(app.getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE) {
                            // The only button leaves the screen and opens this app's system
                            // settings page, where location access can be turned on; cancelable is
                            // false, so the dialog cannot be dismissed any other way.
                            router?.navigateNext()
                            activity?.startActivity(Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", app.getPackageName(), null)
                            ))
                        }
                        view?.showDialog(
                            title = app.getString(R.string.pickup_location_selector_alert_title_unavailable),
                            message = app.getString(R.string.pickup_location_selector_alert_message_unavailable),
                            actions = listOf(positiveAction),
                            type = DialogType.BOOLEAN,
                            cancelable = false
                        )
                    }
                    PermissionRequester.Result.NEEDS_EXPLANATION -> {
                        val positiveAction = DialogAction(
                            app.getString(R.string.common_retry),
                            DialogAction.ButtonStyle.POSITIVE
                        ) {
                            // Retry runs the requester callback passed in by PermissionRequester,
                            // if there is one, to ask again; the negative button has no handler of
                            // its own.
                            requester?.invoke()
                        }
                        val negativeAction = DialogAction(app.getString(R.string.common_im_sure), DialogAction.ButtonStyle.NEGATIVE, null)
                        view?.showDialog(
                            title = app.getString(R.string.common_permission_denied),
                            message = app.getString(R.string.pickup_location_selector_alert_message_confirm_permission_denial),
                            actions = listOf(positiveAction, negativeAction),
                            type = DialogType.BOOLEAN,
                            cancelable = false
                        )
                    }
                    else -> {}
                }
            }
        } else if (error is BusEvent) {
            // BusEvent errors are shown as a snackbar; every other error gets a generic alert
            // about failing to load locations.
            view?.showErrorSnack(error = error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.pickup_location_selector_alert_message_error_getting_locations)
            )
        }
    }

    override fun onBackPressed() {
        router?.navigateNext()
    }

    override fun getMapController() = state

    override fun onLocationSelected(item: SelectorItem) {
        reducer.reducePickupLocations(state, SelectorState.PickupSelected(item))
    }

    /**
     * Back and confirm both just call navigateNext; the chosen location is passed to the router
     * earlier, in onPickupSelected.
     */
    override fun onConfirmClicked() {
        router?.navigateNext()
    }

    override fun onError(error: Throwable?) {
        // A save failure moves the state to Refreshing, whereas a load failure moves it to Empty,
        // and it shows a saving message rather than a loading one.
        reducer.reducePickupLocations(state, SelectorState.Refreshing)
        if(error is BusEvent) {
            view?.showErrorSnack(error = error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.pickup_location_selector_alert_message_error_saving_location)
            )
        }
    }

    override fun onLocationsLoaded(pickupLocations: List<PickupLocationModel>?, userLocation: LocationModel) {
        // A null list becomes an empty one, so the reducer always receives a list.
        reducer.reducePickupLocations(state, SelectorState.Loaded(pickupLocations.orEmpty(), userLocation))
    }

    /**
     * Only the references are dropped here; the interactor and router stay registered until
     * onCleared.
     */
    override fun detachView() {
        view = null
        router = null
    }

    override fun onLoadComplete() {
        reducer.reducePickupLocations(state, SelectorState.Idle)
    }

    override fun onEventReceived(event: PickupLocationSelectorEvents) {
        this.view = event
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.PickupLocationSelector))
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // If view has not been set yet, the router is built with a null activity.
        val activity = view?.getContext2() as? BaseActivity

        router = PickupLocationSelectorRouter(activity)
        // Loading is set before the request is made; the result comes back through
        // onLocationsLoaded, onLoadFailure or onError.
        reducer.reducePickupLocations(state, SelectorState.Loading)
        interactor.showSelectedLocationId(args.store.id ?: "")
    }

    override fun onCleared() {
        // Unregistering comes before the fields are nulled, because clearing router first would
        // skip router.unregister().
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun onLocationFocused(item: PickupState) {
        reducer.reducePickupLocations(state, SelectorState.MarkerSelected(item))
    }

    override fun onPickupSelected(item: PickupState) {
        // Other PickupState kinds are ignored; only a pickup location builds a Select action,
        // paired with the store from the navigation arguments.
        if (item is PickupState.PICKUP_LOCATION) {
            val action = PickupLocationAction.Select(
                pickupLocation = item.pickupLocation,
                store = args.store
            )
            router?.onSearchResultReceived(action)
        }
    }
}
