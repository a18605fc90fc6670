package app.mitevo

import app.mvp.BaseView
import survey.GenderCard
import survey.MeasurementUnit
import survey.OnboardingStep
import survey.SurveyUiState
import survey.TextInputStep
import survey.WeightPickerItem

/**
 * The survey screen's presenter. The row listeners forward to onCardSelected, onPageSelected,
 * onItemSelected and onButtonClicked.
 */
interface MiteVoPresenter : BaseView {

    /** The navigation arguments: which question this screen shows. */
    var args: MiteVoFragmentArgs

    val state: SurveyUiState

    fun onOptionSelected(item: OnboardingStep)

    fun onInputChanged(editText: TextInputStep, text: String?, item: OnboardingStep)

    fun onContinueClicked()

    fun onPageSelected(index: Int)

    fun onCardSelected(card: GenderCard)

    fun attachView(view: MiteVoContract?)

    fun onItemSelected(item: WeightPickerItem)

    fun onButtonClicked(button: MeasurementUnit, item: OnboardingStep)
}
