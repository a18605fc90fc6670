/*
 * Drives the MiteVo survey screen. View callbacks become SurveyAction values that stateStore
 * reduces into the shared SurveyUiState, while the interactor loads the user and receives the
 * finished profile and the router navigates. attachView must run before onCreate2, or the router
 * is built from null context and navigator. The view and router are released on detach, and the
 * interactor only in onCleared.
 */
package app.mitevo

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.AttributeName
import app.analytics.Screen
import app.analytics.ofString
import app.core.base.BusEvent
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.modules.miteVo.MiteVoInteractor
import com.calnolix.calnolix.modules.miteVo.MiteVoRouter
import survey.GenderCard
import survey.MiteVoReducer
import survey.MeasurementUnit
import survey.OnboardingStep
import survey.SurveyAction
import survey.SurveyUiState
import survey.SurveyValidator
import survey.TextInputStep
import survey.WeightPickerItem

class MiteVoViewModel : BaseViewModel(), MiteVoPresenter, FitnessProfileListener {

    /**
     * Must be set before onCreate2 takes its first-run path, since reading an unset lateinit
     * property throws.
     */
    override lateinit var args: MiteVoFragmentArgs

    private var view: MiteVoContract? = null
    private var router: MiteVoNavigator? = null

    override val state: SurveyUiState = SurveyUiState()

    private val stateStore = MiteVoReducer(app)
    private val reducer = SurveyValidator()

    private var interactor: MiteVoView = MiteVoInteractor(this)

    override fun onCreate2(bundle: Bundle?) {
        router = MiteVoRouter(view?.getContext2() as? BaseActivity, view?.navigator)

        // With no active interactor subscriptions, the screen starts fresh: it loads the user and
        // seeds the state from the navigation argument. Otherwise it only reduces a BackAction
        // against the existing state.
        if (!interactor.hasActiveSubscriptions()) {
            interactor.getUser()
            stateStore.reduce(state, SurveyAction.ArgumentAction(
                    args.argument))
        } else {
            stateStore.reduce(state, SurveyAction.BackAction)
        }
    }

    override fun onContinueClicked() {
        // Does nothing while any of these state fields is still null.
        val currentQuestion = state.currentQuestion.value ?: return
        val remainingQuestions = state.remainingQuestions.value ?: return
        val allQuestions = state.allQuestions.value ?: return
        val answers = state.answers.value ?: return

        // A non-null validator result is the error for the current question, so it is shown and
        // the survey stays on that question.
        reducer.validate(answers, currentQuestion)?.let {
            view?.showErrorSnack(it)
            return
        }

        // With no questions left, the survey finishes only if a fitness profile exists: the state
        // is dismissed and the profile goes to the interactor. Otherwise the router receives a
        // snapshot for the next question.
        if (remainingQuestions.isEmpty()) {
            val profile = state.fitnessProfile.value ?: return
            stateStore.reduce(state, SurveyAction.DismissAction)
            interactor.showFitnessProfile(profile)
        } else {
            MiteVoEvent.MiteVoNextQuestion(currentQuestion, remainingQuestions, allQuestions, answers)
                    .run { router?.onNavigate(this) }
        }
    }

    override fun onRetry() {
        // The state change happens even when no router exists. Only the close navigation is
        // skipped.
        stateStore.reduce(state, SurveyAction.ContinueAction)
        val router = router ?: return
        router.onNavigate(MiteVoEvent.MiteVoClose)
    }

    override fun onPageSelected(index: Int) {
        stateStore.reduce(state, SurveyAction.SeekAction(index))
    }

    override fun onCardSelected(card: GenderCard) {
        stateStore.reduce(state, SurveyAction.CardSelectedAction(card))
    }

    override fun onItemSelected(item: WeightPickerItem) {
        stateStore.reduce(state, SurveyAction.ItemChangedAction(item))
    }

    override fun onButtonClicked(button: MeasurementUnit, item: OnboardingStep) {
        stateStore.reduce(state, SurveyAction.ButtonClickAction(button, item))
    }

    override fun onInputChanged(editText: TextInputStep, text: String?, item: OnboardingStep) {
        stateStore.reduce(state, SurveyAction.EditTextChangedAction(editText, text, item))
    }

    override fun onOptionSelected(item: OnboardingStep) {
        stateStore.reduce(state, SurveyAction.ItemSelectedAction(item))
    }

    override fun attachView(view: MiteVoContract?) {
        this.view = view
    }

    /**
     * Releases the view and router, but the interactor stays registered until onCleared.
     */
    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun onSaveFailed(error: Throwable) {
    }

    override fun onLoadFailed(error: Throwable) {
        // The state is reset with a SkipAction first. A BusEvent error is shown as a snack, and
        // any other error as a generic alert.
        stateStore.reduce(state, SurveyAction.SkipAction)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.macro_survey_alert_message_error_submitting_survey))
        }
    }

    override fun onProfileLoaded(model: FitnessProfileModel?) {
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    /**
     * Logs a NutritionSurvey screen visit tagged with a name for the current question, and logs
     * nothing until a current question exists.
     */
    override fun trackScreen() {
        val question = state.currentQuestion.value ?: return
        // The when has no else branch, so a new Question constant will not compile until it gets a
        // branch here.
        val name = when (question) {
            SurveyUiState.Question.GENDER ->
                ""
            SurveyUiState.Question.BODY_TYPE ->
                ""
            SurveyUiState.Question.STARTING_WEIGHT ->
                ""
            SurveyUiState.Question.HEIGHT ->
                ""
            SurveyUiState.Question.DIET_GOAL ->
                ""
            SurveyUiState.Question.DEADLINE ->
                ""
            SurveyUiState.Question.DIET_PREFERENCE ->
                ""
            SurveyUiState.Question.ACTIVITY_LEVEL ->
                ""
            SurveyUiState.Question.GOAL_WEIGHT ->
                ""
        }
        val value = Pair(AttributeName.SurveyQuestion, ofString(name))
        eventLogger.track(
                AnalyticsEvent.ScreenVisitedEvent(Screen.NutritionSurvey), mapOf(value))
    }
}
