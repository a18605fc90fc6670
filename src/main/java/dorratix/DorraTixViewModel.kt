/*
 * Drives the macro target editor screen. Each user action and interactor result becomes an
 * EditorState that the reducer applies to the shared ScreenState. Navigation and upgrade prompts
 * go through the router, and dialogs and alerts go through the attached view. openItemEditor has
 * to run before onCreate2, because the router is built from the attached view's context and
 * receives null when no view is set. detachView and onCleared release the references, and
 * onCleared also unregisters the interactor.
 */
package dorratix

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import frequency.Frequency
import app.dorratix.EditorState
import app.dorratix.NutritionListItem
import app.dorratix.PlanHeader
import app.dorratix.TargetsReducer
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.mvp.ComponentModels.TextFieldModel
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import app.weekday.Weekday
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor
import com.calnolix.calnolix.modules.dorraTix.DorraTixRouter

class DorraTixViewModel : BaseViewModel(),
    DorraTixPresenter,
    DorraTixCallbacks {

    /**
     * The interactor is given this instance, so its results come back through the
     * DorraTixCallbacks methods below.
     */
    private var interactor: DorraTixView = DorraTixInteractor(this)
    private val reducer = TargetsReducer(app)
    override val viewModel = ScreenState()

    private var view: DorraTixNavigator? = null
    private var router: DorraTixDataView? = null

    override fun openItemEditor(navigator: DorraTixNavigator) {
        this.view = navigator
    }

    override fun onCreate2(extras: Bundle?) {
        router = DorraTixRouter(view?.getContext2() as? BaseActivity)

        // Initial state and hideLoading are applied only when no subscription is in flight, so a
        // running request is not overridden by the Initial state.
        if (!interactor.hasActiveSubscriptions()) {
            reducer.reduce(viewModel, EditorState.Initial)
            interactor.hideLoading()
        }
    }

    override fun selectTab(selectedItem: PlanHeader) {
        reducer.reduce(viewModel, EditorState.ItemSelected(selectedItem))
    }

    override fun onItemChanged(editText: TextFieldModel, s: String?, item: NutritionListItem) {
        reducer.reduce(viewModel, EditorState.ItemEdited(s, item))
    }

    /**
     * Save success and interaction completion both dismiss the editor and move to the next screen.
     * The router is null before onCreate2 and after detachView, so navigation is skipped then.
     */
    override fun onSaveSuccess() {
        reducer.reduce(viewModel, EditorState.Dismissed)
        router?.navigateNext()
    }

    override fun onInteractionComplete() {
        reducer.reduce(viewModel, EditorState.Dismissed)
        router?.navigateNext()
    }

    override fun onSaveError(error: Throwable) {
        reducer.reduce(viewModel, EditorState.Closed)

        // BusEvent errors go straight to showErrorSnack. Any other Throwable shows a fixed alert
        // with the updating-targets message.
        if (error !is BusEvent) {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.macro_editor_alert_message_error_updating_targets)
            )
        } else {
            view?.showErrorSnack(error)
        }

    }

    override fun onTargetsLoaded(
        plan: NutritionProtocolConfigModel,
        selectedItem: NutritionTargetModel?,
        targets: Map<Weekday, NutritionTargetModel>,
        isPaidUser: Boolean,
        user: UserModel?
    ) {
        this.reducer.reduce(
            viewModel,
            EditorState.Loaded(
                plan,
                selectedItem,
                targets,
                isPaidUser,
                user
            )
        )
    }

    override fun setItemSelected(checked: Boolean, item: NutritionListItem) {
        reducer.reduce(viewModel, EditorState.ToggleChanged(checked, item))

        // A checked item under a Daily plan opens a non-cancelable dialog. Its OK action reduces
        // the same item back to unchecked, so once the dialog is confirmed the toggle does not
        // stay on for Daily plans.
        if (viewModel.searchBar.value?.type == Frequency.Daily) {
            if (checked) {

                val action = DialogAction(
                    app.getString(R.string.common_ok),
                    style = DialogAction.ButtonStyle.POSITIVE
                ) {
                    reducer.reduce(viewModel, EditorState.ToggleChanged(false, item))
                }
                view?.showDialog(
                    app.getString(R.string.macro_editor_alert_title_weekly_update_unavailable),
                    app.getString(R.string.macro_editor_alert_message_weekly_update_unavailable),
                    listOf(
                        action
                    ),
                    BaseDialog.DialogType.BOOLEAN,
                    cancelable = false
                )
            }
        }
    }

    /**
     * Unlike save and update errors, a load failure reduces to Loading rather than Closed, and its
     * alert uses the getting-data message.
     */
    override fun onLoadError(error: Throwable) {
        reducer.reduce(viewModel, EditorState.Loading)

        if (error !is BusEvent) {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.macro_editor_alert_message_error_getting_data)
            )
        } else {
            view?.showErrorSnack(error)
        }

    }

    /**
     * Handled the same way as onSaveError: Closed state, then a snack for a BusEvent or the
     * updating-targets alert for anything else.
     */
    override fun onUpdateError(error: Throwable) {
        reducer.reduce(viewModel, EditorState.Closed)

        if (error !is BusEvent) {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.macro_editor_alert_message_error_updating_targets)
            )
        } else {
            view?.showErrorSnack(error)
        }
    }

    /**
     * Passes current values to the interactor according to plan frequency. Weekly needs a
     * didValidate value; Daily needs a paid user and a showsSearchResults value. Empty is reduced
     * only after those values are found, so a missing value returns without changing state.
     * Example: a Daily plan with sections false sends the SetDailyMacrosEntry upgrade event
     * instead of calling the interactor.
     */
    override fun showLoader() {
        val plan = viewModel.searchBar.value ?: return
        // A missing sections value counts as an unpaid user.
        val isPaidUser = viewModel.sections.value ?: false
        when (plan.type) {
            Frequency.Weekly -> {
                val item = viewModel.didValidate.value ?: return
                reducer.reduce(viewModel, EditorState.Empty)
                interactor.showProtocolConfig(item, plan)
            }
            Frequency.Daily -> {
                if (isPaidUser) {
                    val nutritionTargets =
                        viewModel.showsSearchResults.value ?: return
                    reducer.reduce(viewModel, EditorState.Empty)
                    interactor.showNutritionTargets(nutritionTargets, plan)
                } else {
                    router?.setEventListener(
                        DorraTixEvent.Upgrade(
                            entryPoint = UpgradeEntryPointEnum.SetDailyMacrosEntry
                        )
                    )
                }
            }
        }
    }

    /**
     * This unregisters the router and drops the references; onCleared unregisters the interactor.
     */
    override fun detachView() {
        this.view = null
        this.router?.unregister()
        this.router = null
    }

    /**
     * Only a TargetEntry whose button is in the STANDARD state opens the upgrade flow. Other item
     * types and other button states do nothing. The entry point is null when no plan type is
     * known.
     */
    override fun removeItem(item: NutritionListItem) {
        val entryPoint = when (viewModel.searchBar.value?.type) {
            Frequency.Weekly -> UpgradeEntryPointEnum.SetWeeklyMacrosEntry
            Frequency.Daily -> UpgradeEntryPointEnum.SetDailyMacrosEntry
            else -> null
        }
        val listItem = item as? NutritionListItem.TargetEntry

        when (listItem?.state?.button?.currentState) {
            ButtonState.STANDARD -> router?.setEventListener(DorraTixEvent.Upgrade(entryPoint))
            else -> {
            }
        }
    }

    /**
     * Always requests the upgrade flow, whatever the item, with a null entry point when no plan is
     * loaded.
     */
    override fun openEditor(item: NutritionListItem) {
        val entryPoint = when (viewModel.searchBar.value?.type) {
            Frequency.Weekly -> UpgradeEntryPointEnum.SetWeeklyMacrosEntry
            Frequency.Daily -> UpgradeEntryPointEnum.SetDailyMacrosEntry
            else -> null
        }
        router?.setEventListener(
            DorraTixEvent.Upgrade(
                entryPoint = entryPoint
            )
        )
    }

    public override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.DorraTix))
    }

    /**
     * Also unregisters the router, which covers the case where detachView was never called. After
     * detachView the router is already null and the call is skipped.
     */
    public override fun onCleared() {
        super.onCleared()

        interactor.unregister()
        router?.unregister()

        view = null
        router = null
    }
}
