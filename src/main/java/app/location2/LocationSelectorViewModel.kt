/*
 * Drives the location selector screen: interactor and view callbacks are turned into
 * LocationSelectorState events reduced into the shared state model through the store, and some
 * also open dialogs on the view or navigate via the router. The view arrives through
 * onNavigationRequested, the router is built from its context in onCreate2, and args must be set
 * by onConfigReceived before onCreate2 or onLoadingFinished read it. detachView and onCleared both
 * drop the view and router, but only onCleared unregisters the interactor and router.
 */
package app.location2

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.config.BaseConfig
import app.core.base.BusEvent
import app.place.PlaceKind
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorInteractor
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorRouter
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import events.Permission
import events.PermissionRequester
import locationselector.ListRow
import locationselector.LocationSelectorState
import locationselector.reduceLocationSelector

class LocationSelectorViewModel : BaseViewModel(), LocationSelectorView, LocationResultListener {

    /**
     * Reading this before onConfigReceived assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var args: LocationSelectorFragmentArgs

    var view: LocationSelectorHostView? = null

    var router: LocationSelectorHost? = null

    override var state = LocationSelectorStateModel()

    val store = ScreenReducers(app, 18)

    var interactor: LocationSelectorListener =
        LocationSelectorInteractor(this)

    /**
     * The Loading state is reduced before the error type is checked, so every error case leaves
     * the same state. A TrialConfig error starts a location permission request, a BusEvent shows
     * its own error dialog, and anything else shows a generic address-loading message; the OK
     * button in both dialogs navigates to the next screen.
     */
    override fun showError(e: Throwable) {
        store.reduceLocationSelector(
            state,
            LocationSelectorState.Loading
        )
        val ok =
            DialogAction(
                app.getString(R.string.common_ok),
                DialogAction.ButtonStyle.POSITIVE,
                { router?.navigateNext() }
            )
        when (e) {
            is BaseConfig.TrialConfig -> {
                val permissionsRequesters = listOf(Permission.CoarseLocation, Permission.FineLocation)
                // With no attached view, both the request and the denial handler get a null
                // activity.
                val activity = view?.router
                PermissionRequester.requestPermissions(
                    permissionsRequesters,
                    activity,
                    PermissionDeniedHandler(this, activity)
                )
            }
            is BusEvent -> {
                view?.showErrorDialog(e, listOf(ok), BaseDialog.DialogType.BOOLEAN, false)
            }
            else -> {
                view?.showDialog(
                    app
                        .getString(R.string.common_something_went_wrong),
                    app
                        .getString(R.string.location_selector_alert_message_error_getting_addresses),
                    listOf(ok),
                    BaseDialog.DialogType.BOOLEAN,
                    false
                )
            }
        }
    }

    override fun clearSelection() {
        // Only the first entry flagged isPrimary == true is used; a null list or no primary entry
        // means nothing is reduced and the interactor is not called.
        val optionsResultToString = state.locations.value?.find { it.isPrimary == true }
        optionsResultToString
            ?.let {
                // Dismissed is reduced before the interactor is told about the confirmed location.
                store.reduceLocationSelector(
                    state,
                    LocationSelectorState.Dismissed
                )
                interactor.onLocationConfirmed(it)
            }
    }

    override fun onLoadingFinished() {
        store.reduceLocationSelector(
            state,
            LocationSelectorState.Empty
        )
        // STANDARD navigates straight on, ONBOARDING sends Continue to the router, and any other
        // config only leaves the Empty state.
        when (args.config) {
            LocationSelectorStateModel.Config.STANDARD -> router?.navigateNext()
            LocationSelectorStateModel.Config.ONBOARDING ->
                router?.observeResults(SelectorAction.Continue)
            else -> {}
        }
    }

    override fun onLocationAdded(location: LocationModel) {
        store.reduceLocationSelector(
            state,
            LocationSelectorState.LocationChosen(location)
        )
    }

    override fun onLocationRowClicked(item: ListRow) {
        // The add row sends Dismiss to the router without touching state; a location row is
        // reduced as RowClicked.
        when (item) {
            is ListRow.AddItem ->
                router?.observeResults(SelectorAction.Dismiss)
            is ListRow.LocationItem ->
                store.reduceLocationSelector(
                    state,
                    LocationSelectorState.RowClicked(item)
                )
        }
    }

    override fun onLocationRowLongClicked(item: ListRow) {
        // Primary, current and approximate locations return early, so only other saved locations
        // reach the delete confirmation; other row kinds are ignored.
        if (item is ListRow.LocationItem) {
            if (item.model.isPrimary == true) {
                return
            }
            if (item.model.type == PlaceKind.CurrentLocation) {
                return
            }
            if (item.model.type == PlaceKind.ApproxLocation) {
                return
            }
            val cancelAction = DialogAction(
                app.getString(R.string.common_cancel),
                DialogAction.ButtonStyle.NEGATIVE,
                null
            )
            // Confirming calls interactor.onLocationSelected with the row's model; cancel carries
            // no action.
            val deleteAction = DialogAction(
                app.getString(R.string.common_delete),
                DialogAction.ButtonStyle.POSITIVE,
                { interactor.onLocationSelected(item.model) }
            )
            view?.showDialog(
                app
                    .getString(R.string.location_selector_alert_title_confirm_delete),
                app
                    .getString(R.string.location_selector_alert_message_confirm_delete),
                listOf(cancelAction, deleteAction),
                BaseDialog.DialogType.BOOLEAN
            )
        }
    }

    /**
     * Unlike showFetchError, a save failure reduces no state and only reports the error.
     */
    override fun showSaveError(error: Throwable) {
        when (error) {
            is BusEvent ->
                view?.showErrorSnack(error)

            else ->
                view?.showAlert(
                    app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.location_selector_alert_message_error_deleting_address)
                )
        }
    }

    override fun showLocations(locations: List<LocationModel>) {
        store.reduceLocationSelector(
            state,
            LocationSelectorState.LocationsLoaded(locations)
        )
    }

    override fun onNavigationRequested(view: LocationSelectorHostView) {
        this.view = view
    }

    override fun detachView() {
        view = null
        router = null
    }

    override fun trackScreen() {
        // The as? cast hands the interactor null when there is no view or its context is not a
        // BaseActivity.
        interactor.bindActivity(view?.getContext2() as? BaseActivity)
        eventLogger.track(
            AnalyticsEvent.ScreenVisitedEvent(Screen.LocationSelector)
        )
    }

    override fun onCreate2(bundle: Bundle?) {
        val context = view?.getContext2() as? BaseActivity
        // Without a view from onNavigationRequested, the router is built with a null context.
        router = LocationSelectorRouter(context)
        // ConfigState is sent only when the interactor reports no active subscriptions.
        if (!interactor.hasActiveSubscriptions()) {
            store.reduceLocationSelector(
                state,
                LocationSelectorState.ConfigState(args.config)
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun showFetchError(error: Throwable) {
        // Failed is reduced first, then BusEvent errors show as a snack and others as an
        // address-update alert.
        store.reduceLocationSelector(
            state,
            LocationSelectorState.Failed
        )
        when (error) {
            is BusEvent -> view?.showErrorSnack(error)
            else -> view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.location_selector_alert_message_error_updating_address)
            )
        }
    }

    override fun onConfigReceived(config: LocationSelectorFragmentArgs) {
        args = config
    }
}
