/*
 * Closed set of events the survey screen emits: back, dismiss, continue and skip, plus gender card
 * picks, seek bar moves, text edits, unit button clicks, step selection, weight item changes and
 * contract arguments. Because the class is sealed, a when over it can cover every case without an
 * else.
 */
package survey

import com.calnolix.calnolix.modules.miteVo.MiteVoContracts

sealed class SurveyAction {
  object BackAction : SurveyAction()
  object DismissAction : SurveyAction()
  class CardSelectedAction(val card: GenderCard) : SurveyAction()
  class SeekAction(val value: Int) : SurveyAction()
  class EditTextChangedAction(val editText: TextInputStep, val text: String?, item: OnboardingStep) : SurveyAction()
  class ButtonClickAction(val button: MeasurementUnit, val item: OnboardingStep) : SurveyAction()
  class ItemSelectedAction(val item: OnboardingStep) : SurveyAction()
  class ItemChangedAction(val item: WeightPickerItem) : SurveyAction()
  class ArgumentAction(val argument: MiteVoContracts.Argument) : SurveyAction()
  object ContinueAction : SurveyAction()
  object SkipAction : SurveyAction()
}
