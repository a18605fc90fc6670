/*
 * Backs the screen. It holds the view, the router, the launch args and a state model that it
 * updates only through stateStore.reduceBraleNia. openBraleNia must run before any method that
 * reads args, and showOverview should run before onCreate2, because the router is built from the
 * view's context and navigator. The interactor reports results back through onBraleNiaLoaded and
 * onLoadError. Clicks on cards and rows become analytics events and router actions. detachView and
 * onCleared drop the view and router, and every later call on them is a safe-call no-op.
 */
package app.bralenia

import android.os.Bundle
import app.analytics.ActionTarget
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.nutrition.dashboard.ReportState
import app.nutrition.dashboard.ScreenNav
import app.nutrition.dashboard.ScreenRoute
import app.nutrition.dashboard.BraleNiaState
import app.router.BaseActivity
import app.settings.ReducerWrapper
import app.ui.content.PlaceholderContent
import app.viewmodel.BaseViewModel
import bralenia.BraleNiaView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.braleNia.BraleNiaInteractor
import com.calnolix.calnolix.modules.braleNia.BraleNiaRouter
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel.Config

class BraleNiaViewModel: BaseViewModel(), BraleNiaPresenterView, BraleNiaInteractorCallback {

    private var view: BraleNiaView? = null
    private var router: BraleNiaSelectionView? = null
    /**
     * openBraleNia must run first. trackScreen, onCreate, getArgs, onBraleNiaLoaded and
     * onLoadError all read args and throw if it is unset.
     */
    private lateinit var args: BraleNiaFragmentArgs
    private var state: BraleNiaStateModel = BraleNiaStateModel()
    /**
     * Every state change in this class is applied through this wrapper, passing the current state
     * object.
     */
    private val stateStore: ReducerWrapper = ReducerWrapper(app, 5)
    /**
     * The interactor receives this instance, so its load results come back through the callback
     * methods below.
     */
    private val interactor: BraleNiaProgressView = BraleNiaInteractor(this)

    override fun onItemSelected(item: ReportState) {
        stateStore
            .reduceBraleNia(
                state,
                BraleNiaState.ItemState(item)
            )
    }

    /**
     * Each card is tracked first and then routed. The action names do not mirror the card names:
     * LogNav sends Cancel, ShopNav Close, WeighInNav Edit and EditNav Finish, so the router's
     * handling of each action decides where a card leads.
     */
    override fun onCardClicked(item: ScreenNav) {
        when(item) {
            is ScreenNav.LogNav -> {
                eventLogger.track(AnalyticsEvent.NutritionPlanOptionChosenEvent(ActionTarget.LogFood))
                router?.onSelect(BraleNiaAction.Cancel)
            }
            is ScreenNav.ShopNav -> {
                eventLogger.track(AnalyticsEvent.NutritionPlanOptionChosenEvent(ActionTarget.ShopMeals))
                router?.onSelect(BraleNiaAction.Close)
            }
            is ScreenNav.WeighInNav -> {
                eventLogger.track(AnalyticsEvent.NutritionPlanOptionChosenEvent(ActionTarget.LogWeight))
                router?.onSelect(BraleNiaAction.Edit)
            }
            is ScreenNav.EditNav -> {
                eventLogger.track(AnalyticsEvent.NutritionPlanOptionChosenEvent(ActionTarget.EditTargets))
                router?.onSelect(BraleNiaAction.Finish)
            }
        }
    }

    override fun showOverview(overview: BraleNiaView?) {
        view = overview
    }

    override fun openBraleNia(updateArgs: BraleNiaFragmentArgs) {
        args = updateArgs
    }

    fun getArgs() : BraleNiaFragmentArgs {
        return args
    }

    override fun detachView() {
        view = null
        router = null
    }

    /**
     * Loading starts as true only when the config is UPDATING; every other config starts with
     * loading false.
     */
    override fun trackScreen() {
        eventLogger.track(
            AnalyticsEvent.ScreenVisitedEvent(
                Screen.NutritionPlan
            )
        )

        interactor
            .setLoading(
                when (args.config) {
                    Config.CREATING -> false
                    Config.UPDATING -> true
                    Config.VIEWING -> false
                    Config.COURSE_TASK -> false
                }
            )
    }

    override fun onCreate2(bundle: Bundle?) {
        // If showOverview has not run yet, view is null, and the router gets a null activity and
        // navigator.
        router = BraleNiaRouter(
            view?.getContext2() as? BaseActivity,
            view?.navigator,
            args.config
        )

        // The config state is reduced only when the interactor has no active subscriptions.
        if (interactor.hasActiveSubscriptions().not()) {
            stateStore
                .reduceBraleNia(
                    state,
                    BraleNiaState.ConfigState(args.config)
                )
        }
    }

    /**
     * Retry sends the same Cancel action as the LogNav card.
     */
    override fun onRetry() {
        router?.onSelect(BraleNiaAction.Cancel)
    }

    override fun getState(): BraleNiaStateModel = state

    override fun onBraleNiaLoaded(
        nutritionProtocol: NutritionProtocolModel?,
        logSections: List<LogSectionModel>,
        user: UserModel?,
        isPremium: Boolean,
        store: StoreModel?,
        courseProgress: Pair<CourseModel, UserCourseModel>?
    ) {
        // On the first load in CREATING mode for a non-premium user, didShowUpgrade is set and
        // ShowSaved is routed, and no loaded state is reduced. A second call on the same state
        // object finds didShowUpgrade true and goes on to reduce LoadedState.
        if (args.config == Config.CREATING) {
            if (state.didShowUpgrade.value != true && isPremium.not()) {
                state.didShowUpgrade.value = true

                // The elvis to Unit keeps the return type Unit when the router is null.
                return router?.onSelect(BraleNiaAction.ShowSaved) ?: Unit
            }
        }

        stateStore
            .reduceBraleNia(
                state,
                BraleNiaState.LoadedState(
                    args.config,
                    nutritionProtocol,
                    user,
                    logSections,
                    store,
                    courseProgress
                )
            )
    }

    override fun onCleared() {
        super.onCleared()

        // Both the interactor and the router are unregistered before the references are dropped.
        interactor.unregister()
        router?.unregister()

        view = null
        router = null
    }

    /**
     * The state is reset to EmptyState before any dialog or routing. Only UPDATING uses the
     * updating message; every other config uses the getting-protocol message.
     */
    override fun onLoadError(error: Throwable) {
        val type = BaseDialog.DialogType.BOOLEAN
        stateStore.reduceBraleNia(state, BraleNiaState.EmptyState)

        val errorMessage = when (args.config) {
            Config.CREATING -> app.getString(R.string.weekly_update_alert_message_error_getting_protocol)
            Config.UPDATING -> app.getString(R.string.weekly_update_alert_message_error_updating_protocol)
            Config.VIEWING -> app.getString(R.string.weekly_update_alert_message_error_getting_protocol)
            Config.COURSE_TASK -> app.getString(R.string.weekly_update_alert_message_error_getting_protocol)
        }

        // The OK button in both dialog branches navigates onward through the router.
        val action = DialogAction(app.getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE) {
            router?.navigateNext()
        }

        // This is the error type that BraleNiaStep step 0 raises for non-premium users. It
        // routes to Unauthorized and shows no dialog.
        if (error is PlaceholderContent.Placeholder) {
            return router?.onSelect(BraleNiaAction.Unauthorized) ?: Unit
        } else if (error is BusEvent) {
            // BusEvent errors are shown through showErrorDialog, while any other error gets the
            // generic title and the config-based message.
            view?.showErrorDialog(error, listOf(action), type, false)
        } else {
            view?.showDialog(
                app.getString(R.string.common_something_went_wrong),
                errorMessage,
                listOf(action),
                type,
                false
            )
        }
    }

    /**
     * Only course rows act; they open the course by its id, and every other row is ignored.
     */
    override fun onRowClicked(item: ScreenRoute) {
        when(item) {
            is ScreenRoute.CourseRoute -> router?.onSelect(BraleNiaAction.OpenCourse(item.course.id))
            else -> Unit
        }
    }
}
