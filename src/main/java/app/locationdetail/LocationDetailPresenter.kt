/*
 * ViewModel presenter for choosing and validating an address. Each event from the interactor or
 * the view is reduced into the shared ScreenState through stateHolder, and errors surface as a
 * snack or an alert. onCreate2 builds the router from the attached view's context, so with no view
 * set the router gets a null activity. It subscribes the current query stream before handing it to
 * the interactor, so observeHint must run first for a real query to be used. hideKeyboard
 * validates the selected location and then either passes it to the interactor or reports the first
 * check that failed.
 */
package app.locationdetail

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.locationsearch.AddressMatcher
import app.locationsearch.AddressSearchState
import app.locationsearch.SavedLocation
import app.locationsearch.ScreenState
import app.locationsearch.SearchRow
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.modules.locationDetail.LocationDetailInteractor
import com.calnolix.calnolix.modules.locationDetail.LocationDetailRouter
import com.google.android.libraries.places.api.model.AutocompletePrediction
import io.reactivex.rxjava3.core.Observable

class LocationDetailPresenter : BaseViewModel(), LocationDetailScreen, LocationSearchView {

    /**
     * Every state change below goes through this holder with the current state, and the state
     * object itself is never reassigned in this class.
     */
    val stateHolder = ScreenReducers(app, 17)
    var view: LocationEventView? = null
    var router: LocationDetailNavigator? = null

    val addressMatcher = AddressMatcher()

    override var state: ScreenState = ScreenState(variant = 0)

    var interactor: LocationDetailView =
        LocationDetailInteractor(
            this
        )
    /**
     * Holds a single empty query until observeHint replaces it, and onCreate2 subscribes to
     * whichever stream is set at that moment.
     */
    var query: Observable<String> = Observable.just("")

    override fun showPredictions(predictions: List<AutocompletePrediction>) {
        stateHolder.reduce(state, AddressSearchState.Results(predictions))
    }

    override fun showSaveError(error: Throwable) {
        stateHolder.reduce(state, AddressSearchState.Failure(error))
        // BusEvent errors show as a snack, and all others show a generic alert about saving the
        // address.
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.location_detail_alert_message_error_saving_address)
            )
        }
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.LocationEntry))
    }

    override fun setFieldValue(
        newValue: ComponentModels.TextFieldModel,
        source: String?,
        location: SearchRow
    ) {
        stateHolder.reduce(state, AddressSearchState.TextItemUpdated(source, location))
    }

    /**
     * After clearing, view and router are null, so any later callback still updates state but
     * shows and navigates nothing.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        this.view = null
        this.router = null
    }

    override fun showSearchState(update: SavedLocation) {
        stateHolder.reduce(state, AddressSearchState.ItemChanged(update))
    }

    override fun observeHint(query: Observable<String>) {
        this.query = query
    }

    override fun showLocationLoadError(error: Throwable) {
        stateHolder.reduce(state, AddressSearchState.Failure(error))
    }

    override fun showLocationItem(view: LocationEventView) {
        this.view = view
    }

    override fun onFocusChanged(focused: Boolean) {
        // Only gaining focus reduces Loading, and losing focus leaves the state unchanged.
        if (focused) {
            stateHolder.reduce(state, AddressSearchState.Loading)
        }
    }

    override fun onCreate2(bundle: Bundle?) {
        this.router = LocationDetailRouter(this.view?.getContext2() as? BaseActivity)
        // Cleared is applied only when the interactor reports no active subscriptions.
        if (!interactor.hasActiveSubscriptions()) {
            stateHolder.reduce(state, AddressSearchState.Cleared)
        }
        interactor.dismissSearch()
        // Each emitted query becomes QueryChanged, and the subscription is kept in disposables.
        disposables.add(
            query.subscribe {
                stateHolder.reduce(state, AddressSearchState.QueryChanged(it))
            }
        )
        interactor.observeSearchQuery(query)
    }

    override fun hideKeyboard() {
        // Without a selected location nothing happens, not even the Retry state.
        val location = state.location.value ?: return

        // The save state (Retry) is set before validation, so a failed check ends in Failure
        // through showSaveError.
        stateHolder.reduce(state, AddressSearchState.Retry)
        // With no address at all, all four fields are null, so the street check fails first and no
        // validator is called.
        val thoroughfare = location.address?.thoroughfare
        val locality = location.address?.locality
        val administrativeArea = location.address?.administrativeArea
        val postalCode = location.address?.postalCode
        val type = location.type?.type

        // The first failing check decides the error; a missing street is checked first
        val result = (if (thoroughfare.isNullOrEmpty()) AddressMatcher.AddressError.MissingStreet else null)
            ?: addressMatcher.validateState(administrativeArea)
            ?: addressMatcher.validateCity(locality)
            ?: addressMatcher.validatePostalCode(postalCode)
            ?: addressMatcher.validateType(type)

        if (result == null) {
            // On success only the interactor is called, and Retry stays the state until a later
            // callback reduces another one.
            interactor.showLocation(location)
        } else {
            // Validation errors take the same path as save failures: they reduce Failure and show
            // a snack or an alert depending on their type.
            showSaveError(result)
        }
    }

    override fun showPredictionsError(error: Throwable) {
        // Prediction errors reduce Searching, not Failure, and then report a snack or an alert
        // about getting the address.
        stateHolder.reduce(state, AddressSearchState.Searching)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.location_detail_alert_message_error_getting_address)
            )
        }
    }

    override fun showLocationLoaded(location: LocationModel) {
        stateHolder.reduce(state, AddressSearchState.LocationSelected(location))
    }

    /**
     * Unregisters the router before dropping references; onCleared unregisters the interactor.
     */
    override fun detachView() {
        this.router?.unregister()
        this.view = null
        this.router = null
    }

    override fun onRowSelected(location: SearchRow) {
        stateHolder.reduce(state, AddressSearchState.ItemSelected(location))
        // Only search results carry a place id to look up, so other row types just update the
        // state.
        if (location is SearchRow.SEARCH_RESULT) {
            interactor.setSelectedLocationName(
                location.result.placeId
            )
        }
    }

    override fun hideLoading() {
        // Dismissed is reduced before navigating, so with no router the state still changes but no
        // navigation happens.
        stateHolder.reduce(state, AddressSearchState.Dismissed)
        router?.navigateNext()
    }
}
