package app.mitevo

import app.mvp.BaseView
import survey.GenderCard
import survey.MeasurementUnit
import survey.OnboardingStep
import survey.SurveyUiState
import survey.TextInputStep
import survey.WeightPickerItem

/**
 * The row listeners forward to trackItemInCaptureMode, _addTextInputWatcher, onHeightSelected and
 * showContent.
 */
interface MiteVoPresenter : BaseView {

    fun sort(selectedOption: OnboardingStep)

    fun onDataChanged(inputTextType: TextInputStep, answer: String, profile: OnboardingStep)

    fun processPaymentAuthorization()

    fun _addTextInputWatcher(currentPage: Int)

    fun getState(): SurveyUiState

    fun trackItemInCaptureMode(selectedCard: GenderCard)

    fun attachView(view: MiteVoContract)

    fun onHeightSelected(item: WeightPickerItem)

    fun showContent(heightUnitId: MeasurementUnit?, heightData: OnboardingStep)

    fun trigger(state: ExpandableItems)

}
