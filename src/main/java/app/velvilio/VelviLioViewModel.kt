/*
 * Drives a screen that loads stores, locations and nutrition targets. User callbacks and
 * interactor results become VelviLioState actions, and each one is reduced into the shared
 * VelviLioStateModel through the ReducerWrapper. Navigation goes to the router as VelviLioEvent
 * values or navigateNext. navigateTo must run before onCreate2, which reads the lateinit args, and
 * showResult supplies the view whose context builds the router. Each failure reduces its own
 * state, then shows a snack for a BusEvent or an alert naming the step that failed.
 */
package app.velvilio

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.options.ActionButton
import app.options.ListItem
import app.options.OptionSection
import app.options.VelviLioState
import app.router.BaseActivity
import app.settings.ReducerWrapper
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import com.calnolix.calnolix.modules.velviLio.VelviLioInteractor
import com.calnolix.calnolix.modules.velviLio.VelviLioRouter
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel.Config

class VelviLioViewModel : BaseViewModel(), VelviLioScreen, VelviLioListener {

    /**
     * Every use is null-safe, so callbacks that arrive after detachView or onCleared show nothing.
     */
    private var view: app.velvilio.VelviLioRouter? = null
    private var router: VelviLioPresenter? = null
    override val state = VelviLioStateModel()
    private val store = ReducerWrapper(context, REDUCER_LIMIT)
    /**
     * The interactor is given this object as its listener, so its results come back through
     * onStoreLoaded, onLocationChosen and the error callbacks below.
     */
    private val interactor: VelviLioView = VelviLioInteractor(this)
    lateinit var args: VelviLioFragmentArgs

    companion object {
        private const val REDUCER_LIMIT = 3
    }

    override fun navigateTo(fragmentArgs: VelviLioFragmentArgs) {
        this.args = fragmentArgs
    }

    override fun showResult(view: app.velvilio.VelviLioRouter) {
        this.view = view
    }

    /**
     * Unregisters both collaborators before dropping them. detachView only drops the references.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // The safe cast passes null when the view is missing or its context is not a BaseActivity.
        router = VelviLioRouter(view?.getContext2() as? BaseActivity)

        // If the interactor already has active subscriptions, setup stops here, so the current
        // state is not reset to Idle and no new load starts.
        if (interactor.hasActiveSubscriptions()) return

        // Reset first, then publish the config from args, then ask the interactor for its initial
        // content.
        store.reduceVelviLio(state, VelviLioState.Idle)
        state.config.value = args.config

        interactor.showEmptyState()
    }

    override fun onRetry() {
        store.reduceVelviLio(state, VelviLioState.Dismissed)

        // The STANDARD config moves on with navigateNext and ONBOARDING sends OnboardingEvent. Any
        // other config only records the dismissal.
        when (args.config) {
            Config.STANDARD -> router?.navigateNext()
            Config.ONBOARDING -> router?.bindView(VelviLioEvent.OnboardingEvent)
            else -> Unit
        }
    }

    override fun onConfirm() {
        router?.bindView(VelviLioEvent.CloseEvent)
    }

    override fun showSection(item: ActionButton) {
        // The choice is reduced for every button, including ShopAction, which then sends no event.
        store.reduceVelviLio(state, VelviLioState.OptionChosen(item))

        when (item) {
            is ActionButton.LogAction -> router?.bindView(VelviLioEvent.CreateEvent)
            is ActionButton.CreatePlanAction -> router?.bindView(VelviLioEvent.BackEvent)
            is ActionButton.ShopAction -> return
        }
    }

    override fun showRow(item: ListItem) {
        store.reduceVelviLio(state, VelviLioState.ItemChosen(item))

        // Only a location row starts interactor work; any other row only updates state.
        when (item) {
            is ListItem.LocationItem -> interactor.showLocation(item.model)
            else -> Unit
        }
    }

    override fun showOption(section: OptionSection) {
        // Unlike the other handlers, this one reduces no state. Only the location section closes
        // the screen.
        when (section) {
            is OptionSection.OptionSectionLocation -> router?.bindView(VelviLioEvent.CloseEvent)
            else -> Unit
        }
    }

    override fun detachView() {
        view = null
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.CalsaTra))
    }

    override fun onBack() {
        // A store whose isPrimary is null or false is skipped. With no primary store, back changes
        // nothing and navigates nowhere.
        val primary = state.velviLio.value?.stores?.firstOrNull {
            it.isPrimary == true
        }

        if (primary != null) {
            store.reduceVelviLio(state, VelviLioState.Closed)
            interactor.showStoreOption(primary)
        }
    }

    override fun onStoreError(error: Throwable) {
        // Each error handler reduces to a different state: store errors to Retry, location errors
        // to Loading and nutrition errors to Empty.
        store.reduceVelviLio(state, VelviLioState.Retry)

        when (error) {
            is BusEvent -> view?.showErrorSnack(error)
            else -> view?.showAlert(context.getString(R.string.common_something_went_wrong), context.getString(R.string.store_selector_alert_message_error_saving_store))
        }
    }

    override fun onStoreLoaded(velviLio: VelviLioModel, location: LocationModel, nutritionTargetModel: NutritionTargetModel?) {
        // A null nutrition target is passed into Ready unchanged.
        store.reduceVelviLio(state, VelviLioState.Ready(velviLio, location, nutritionTargetModel))
    }

    override fun onLocationError(error: Throwable) {
        store.reduceVelviLio(state, VelviLioState.Loading)

        when (error) {
            is BusEvent -> view?.showErrorSnack(error)
            else -> view?.showAlert(context.getString(R.string.common_something_went_wrong), context.getString(R.string.store_selector_alert_message_error_selecting_location))
        }
    }

    override fun onLocationChosen(location: LocationModel) {
        store.reduceVelviLio(state, VelviLioState.LocationChosen(location))
    }

    override fun onNutritionError(error: Throwable) {
        store.reduceVelviLio(state, VelviLioState.Empty)

        when (error) {
            is BusEvent -> view?.showErrorSnack(error)
            else -> view?.showAlert(context.getString(R.string.common_something_went_wrong), context.getString(R.string.store_selector_alert_message_error_getting_stores))
        }
    }
}
