/*
 * Drives the onboarding screen. It asks the interactor for the nutrition target and the user, and
 * passes each result through the reducer into the ScreenLiveData that the fragment observes. It
 * turns each plan action into an analytics event followed by a router move. attachView has to run
 * before onCreate2, because the router is built from the attached view's navigator. onCleared
 * unregisters the interactor and the router and drops both references.
 */
package app.onboarding

import android.os.Bundle
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.nutrition.screen.NutritionState
import app.nutrition.screen.PlanAction
import app.nutrition.screen.ScreenLiveData
import app.prefs.PreferenceStore
import app.reducer.ScreenReducers
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.onboarding.OnboardingInteractor
import com.calnolix.calnolix.modules.onboarding.OnboardingRouter

class OnboardingViewModelImpl : BaseViewModel(), OnboardingViewModelContract,
    OnboardingInteractorListener {

    private var view: OnboardingViewContract? = null
    private var router: OnboardingRouterContract? = null

    private var state = ScreenLiveData()
    private var stateLiveData: ScreenReducers = ScreenReducers(app, 23)
    /**
     * The interactor is built with this as its listener, so its results come back through
     * onTargetsLoaded and onError.
     */
    private var interactor: OnboardingInteractorContract =
        OnboardingInteractor(this)

    override fun onError(error: Throwable) {
        // A failure produces the same loaded state as a successful load that found neither a
        // target nor a user.
        stateLiveData.reduce(state, NutritionState.LoadedState(null, null))
    }

    override fun detachView() {
        view = null
        router = null
    }

    override fun trackScreen() {
        // Every call marks onboarding as shown before it logs the visit.
        PreferenceStore.setValue(
            PreferenceStore.PreferenceKey.DidShowOnboardingKey,
            true
        )
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.Onboarding))
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // If no view is attached yet, the router gets a null navigator.
        val activity = view?.navigator
        router = OnboardingRouter(activity)
        // This guard keeps a re-created screen from restarting a load that is still running.
        if (!interactor.hasActiveSubscriptions()) {
            // The empty state is emitted first, so the screen shows it until a callback replaces
            // it.
            stateLiveData.reduce(state, NutritionState.EmptyState)
            interactor.startOnboarding()
        }
    }

    override fun getState(): ScreenLiveData {
        return state
    }

    override fun onTargetsLoaded(target: NutritionTargetModel?, user: UserModel?) {
        stateLiveData.reduce(state, NutritionState.LoadedState(target, user))
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun handleAction(item: PlanAction) {
        // SHOP maps to Done, LOG to Back and CREATE_PLAN to Next. Any other action is ignored, and
        // if the router is null only the event is logged.
        if (item is PlanAction.SHOP) {
            eventLogger.track(
                AnalyticsEvent.OnboardingOptionChosenEvent(ActionEvent.ShopMeals)
            )
            router?.navigate(OnboardingNavigation.Done)
        } else if (item is PlanAction.LOG) {
            eventLogger.track(
                AnalyticsEvent.OnboardingOptionChosenEvent(ActionEvent.TrackNutrition)
            )
            router?.navigate(OnboardingNavigation.Back)
        } else if (item is PlanAction.CREATE_PLAN) {
            eventLogger.track(
                    AnalyticsEvent.OnboardingOptionChosenEvent(ActionEvent.GetPlan)
            )
            router?.navigate(OnboardingNavigation.Next)
        }
    }

    override fun attachView(view: OnboardingViewContract) {
        this.view = view
    }
}
