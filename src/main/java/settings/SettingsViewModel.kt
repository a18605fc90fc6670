/*
 * Acts as the settings screen's view model, its presenter and its interactor listener at once.
 * Interactor callbacks and user actions become NutritionPlanState values, which
 * store.reduceSettings applies to the shared pageState that getSettingsPresenter hands out.
 * Navigation goes through router, which onCreate2 builds from the attached view's context.
 * attachPresenter therefore has to run before onCreate2 for the router to get an activity.
 * onCleared and detachView drop both the view and the router, and showItem then does nothing until
 * onCreate2 runs again.
 */
package settings

import android.os.Bundle
import android.os.Process
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.barcode.ScreenLayout
import app.navigation.NavigationResult
import app.router.BaseActivity
import app.settings.NutritionPlanState
import app.settings.ReducerWrapper
import app.settings.SettingsNavigation
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.modules.settings.SettingsInteractor
import settingsmodule.SettingsInteractorInput
import com.calnolix.calnolix.modules.settings.SettingsRouter

class SettingsViewModel : BaseViewModel(), SettingsView, SettingsInteractorListener {

    var view: SettingsScreen? = null
    /**
     * Mutable layout state shared with the screen through getSettingsPresenter; every
     * reduceSettings call passes this same instance.
     */
    var pageState: ScreenLayout = ScreenLayout()
    val store = ReducerWrapper(app, 0)

    var interactor: SettingsInteractorInput = SettingsInteractor(this)
    var router: SettingsNavigator? = null

    override fun getSettingsPresenter(): ScreenLayout {
        return pageState
    }

    /**
     * Logout: Empty (the logout button loading) is set before the interactor call, so a result
     * reported back during navigateBack is reduced after it and is not overwritten.
     */
    override fun refreshList() {
        store.reduceSettings(pageState, NutritionPlanState.Empty)

        interactor.navigateBack()
    }

    /**
     * Each navigation item maps to exactly one SettingsAction. If router is null, the navigation
     * is skipped silently.
     */
    override fun showItem(item: SettingsNavigation) {
        when (item) {
            is SettingsNavigation.Upgrade -> {
                router?.navigateTo(SettingsAction.UpgradeClick(UpgradeEntryPointEnum.SettingsEntry))
            }
            is SettingsNavigation.MealSections -> {
                router?.navigateTo(SettingsAction.BackClick)
            }
            is SettingsNavigation.Units -> {
                router?.navigateTo(SettingsAction.RetryClick)
            }
            is SettingsNavigation.Goals -> {
                router?.navigateTo(SettingsAction.HelpClick)
            }
            is SettingsNavigation.BraleNia -> {
                router?.navigateTo(SettingsAction.SaveClick)
            }
            is SettingsNavigation.Survey -> {
                router?.navigateTo(SettingsAction.CloseClick)
            }
            is SettingsNavigation.Feedback -> {
                router?.navigateTo(SettingsAction.AddClick)
            }
            is SettingsNavigation.Support -> {
                router?.navigateTo(SettingsAction.RefreshClick)
            }
            is SettingsNavigation.PrivacyPolicy -> {
                router?.navigateTo(SettingsAction.ReloadClick)
            }
        }
    }

    override fun trackScreen() {
        // The visit is logged before the interactor call, so it is recorded even if that call
        // throws.
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.Settings))

        interactor.navigateToHome()
    }

    override fun onSettingsLoaded() {
        // The close result and the Closing state are applied before killProcess ends this process,
        // and no code after that runs.
        router?.showItems(NavigationResult.Close)
        store.reduceSettings(pageState, NutritionPlanState.Closing)

        Process.killProcess(Process.myPid())
    }

    /**
     * The error itself is ignored; only the page state changes, here to Loading.
     */
    override fun onLoadError(error: Throwable) {
        store.reduceSettings(pageState, NutritionPlanState.Loading)
    }

    override fun onUpgradeError(error: Throwable) {
        store.reduceSettings(pageState, NutritionPlanState.Offline)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // A null view, or a context that is not a BaseActivity, gives the router a null activity.
        val activity: BaseActivity? = view?.getContext2() as? BaseActivity
        router = SettingsRouter(activity)

        // Refreshing is set only when there are no active subscriptions. Otherwise pageState keeps its
        // current value.
        if (!interactor.hasActiveSubscriptions()) {
            store.reduceSettings(pageState, NutritionPlanState.Refreshing)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Both collaborators are unregistered before their references are dropped.
        interactor.unregister()
        router?.unregister()

        view = null
        router = null
    }

    override fun onNutritionLoaded(config: NutritionProtocolConfigModel, target: NutritionTargetModel?, needsRefresh: Boolean) {
        // needsRefresh and a possibly null target are passed straight into the Loaded state.
        store.reduceSettings(pageState, NutritionPlanState.Loaded(config, target, needsRefresh))
    }

    override fun attachPresenter(view: SettingsScreen?) {
        this.view = view
    }

    override fun detachView() {
        // Only the references are cleared here; unregistering happens in onCleared.
        view = null
        router = null
    }
}
