/*
 * Edits a list of log sections: each user event and interactor result becomes a LogSectionAction
 * that the shared reducer applies to rowAdapter, which holds the sections and the premium flag.
 * Alerts and dialogs go through the nullable view, and navigation goes through the nullable
 * router. Saving is gated on premium status, then validated, then handed to the interactor, and
 * onComplete finishes the flow. onSectionSelected must attach the view before onCreate2 builds the
 * router from its context. detachView and onCleared drop these references afterwards.
 */
package app.functions

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.contactentry.state.ContactScreenState
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorRouter
import logsection.CreatorError
import logsection.LogSectionAction
import logsection.LogSectionItem

class FenraNexCreatorViewModel :
    BaseViewModel(),
    FenraNexCreatorPresenter,
    FenraNexCreatorPresenterView {

    var view: SectionRowView? = null
    var router: FenraNexNavigationView? = null

    /**
     * Shared screen state that every reducer call mutates. onSaveClicked reads its section list
     * and premium flag, so all actions must target this same instance.
     */
    override var rowAdapter: ContactScreenState = ContactScreenState(mode = 1)
    private val style = ScreenReducers(context, 21)
    private val error = CreatorError()
    /**
     * Built with this view model as its callback target and released only in onCleared.
     */
    private var useCase : FenraNexCreatorView =
            FenraNexCreatorInteractor(this)

    override fun showSections(logSections: List<LogSectionModel>, fiberDialog: Boolean) =
            style.reduceLogSections(rowAdapter, LogSectionAction.Loaded(logSections, fiberDialog))

    override fun onItemUpdated(editText: ComponentModels.TextFieldModel, text: String?,  item: LogSectionItem) =
            style.reduceLogSections(rowAdapter, LogSectionAction.ItemUpdated(text, item))

    override fun onItemSelected(item: LogSectionItem) = style.reduceLogSections(rowAdapter, LogSectionAction.ItemClicked(item))

    /**
     * Only ENTRY items can be deleted. Default sections get an explanatory alert, and the others
     * need confirmation: ItemRemoved is dispatched only when the positive button is tapped, and
     * Cancel carries no action, so it leaves the state unchanged.
     */
    override fun onItemDeleted(item: LogSectionItem) {
        if(item !is LogSectionItem.ENTRY) return
        if(item.logSection.isDefaultSection == true){
            view?.showAlert(title = null, message = context.getString(R.string.meal_section_creator_alert_message_cant_delete))
        } else {
            val cancelNo = DialogAction(
                text = context.getString(R.string.common_cancel),
                style = DialogAction.ButtonStyle.NEGATIVE,
                null)
            val cancelYes = DialogAction(
                text = context.getString(R.string.common_delete),
                style = DialogAction.ButtonStyle.POSITIVE) {
                style.reduceLogSections(rowAdapter, LogSectionAction.ItemRemoved(item))
            }
            view?.showDialog(
                title = context.getString(R.string.meal_section_creator_alert_title_confirm_delete),
                message = context.getString(R.string.meal_section_creator_alert_message_confirm_delete),
                actions = listOf(cancelNo, cancelYes),
                type = BaseDialog.DialogType.BOOLEAN)
        }
    }

    /**
     * Always dispatches Dismiss first. BusEvent errors then get a snackbar, and anything else gets
     * a generic save-failed alert; validation errors from onSaveClicked also arrive here.
     */
    override fun showError(error: Throwable) {
        style.reduceLogSections(rowAdapter, LogSectionAction.Dismiss)
        when(error){
            is BusEvent -> view?.showErrorSnack(error)
            else ->
                view?.showAlert(
                    title = context.getString(R.string.common_something_went_wrong),
                    message = context.getString(R.string.meal_section_creator_alert_message_error_saving_meal_sections))

        }
    }

    /**
     * Attaches the view used by alerts, dialogs and the router lookup in onCreate2.
     */
    override fun onSectionSelected(view: SectionRowView?) {
        this.view = view
    }

    override fun onSaveClicked () {
        // If no state has been loaded yet, saving does nothing.
        val currentState = rowAdapter.state.value
                ?: return

        // Anything but a true premium flag, null included, goes to the upgrade screen instead of
        // saving.
        if (rowAdapter.isPremium.value != true) {
            router?.navigateTo(
                UpgradeEntryPoint.WithEntryPoint(
                    UpgradeEntryPointEnum.CustomMealSectionsEntry))
        } else {
            // Default sections and custom sections each need a title; custom titles must be unique
            val defaultSections = currentState.filter { it.isDefaultSection == true }
            val customSections = currentState.filter { it.isDefaultSection != true }
            val hasEmptyDefaultTitle = defaultSections.any { it.sectionTitle.isNullOrEmpty() }
            val hasEmptyCustomTitle = customSections.any { it.sectionTitle.isNullOrEmpty() }
            val customTitles = customSections.map { it.sectionTitle }
            // The list comparison fails whenever a title repeats, because distinct drops later
            // copies: [Brunch, Snack, Brunch] becomes [Brunch, Snack].
            val hasDuplicateTitles = customTitles.distinct() != customTitles
            // Checks run in priority order and only the first failure is reported, so an empty
            // default title hides any empty custom titles or duplicates.
            val errors = when {
                hasEmptyDefaultTitle -> CreatorError.CreatorErrorMessage.MissingDefaultTitle
                hasEmptyCustomTitle -> CreatorError.CreatorErrorMessage.MissingCustomTitle
                hasDuplicateTitles -> CreatorError.CreatorErrorMessage.DuplicateTitle
                else -> null
            }
            // A validation error goes to showError. Only when there is none is Cancel dispatched
            // and the full section list passed to the interactor.
            errors?.also(::showError)
                ?: kotlin.run {
                    style.reduceLogSections(rowAdapter, LogSectionAction.Cancel)
                    useCase.showLogSections(currentState)
                }
        }
    }

    /**
     * Drops view and router but keeps the interactor, which onCleared releases.
     */
    override fun detachView() {
        super.detachView()
        view = null
        router?.unregister()
        router = null
    }

    override fun onCleared() {
        super.onCleared()
        useCase.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.FenraNexCreator))
    }

    override fun onCreate2(savedState: Bundle?) {
        // The safe cast passes null to the router if view is unset or its context is not a
        // BaseActivity.
        router =
            FenraNexCreatorRouter(view?.getContext2() as? BaseActivity)
        if (!useCase.hasActiveSubscriptions()) {
            style.reduceLogSections(rowAdapter, LogSectionAction.Loading)
            useCase.hideLoading()
        }
    }


    /**
     * Dispatches Save to the state before asking the router to move on.
     */
    override fun onComplete() {
        style.reduceLogSections(rowAdapter, LogSectionAction.Save)
        router?.navigateNext()
    }
}
