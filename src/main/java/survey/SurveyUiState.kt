package survey

import androidx.lifecycle.f0_2
import app.mvp.ComponentModels
import app.model.unit.WeightUnit
import app.model.value.TaggedValue
import app.tier.Tier
import priority.Priority
import app.model.unit.HeightUnitOption
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import java.io.Serializable
import java.util.Locale

/**
 * Each piece of survey state sits in its own f0_2 holder.
 */
class SurveyUiState(
  val isLoading: f0_2<Boolean> = f0_2(),
  val header: f0_2<ProgressHeader> = f0_2(),
  val sections: f0_2<List<OptionGroup>> = f0_2(),
  val toolbar: f0_2<ComponentModels.ConfigurableItem> = f0_2(),
  val answers: f0_2<Answers> = f0_2(),
  val fitnessProfile: f0_2<FitnessProfileModel> = f0_2(),
  val currentQuestion: f0_2<Question> = f0_2(),
  val remainingQuestions: f0_2<List<Question>> = f0_2(),
  val allQuestions: f0_2<List<Question>> = f0_2(),
) {
  /**
   * Fixed order from TierOne to TierSix.
   */
  val tiers = listOf(Tier.TierOne, Tier.TierTwo, Tier.TierThree, Tier.TierFour, Tier.TierFive, Tier.TierSix)

  /**
   * Weight and height keep the entered text. Unanswered fields stay null, except bodyType, which
   * starts at TierThree.
   */
  data class Answers(
    val gender: TaggedValue? = null,
    val bodyType: Tier = Tier.TierThree,
    val startingWeight: String? = null,
    val weightUnit: WeightUnit = if (Locale.getDefault() == Locale.US) WeightUnit.Pounds else WeightUnit.Kilograms,
    val heightFeet: String? = null,
    val heightInches: String? = null,
    val heightCentimeters: String? = null,
    val heightUnit: HeightUnitOption = if (Locale.getDefault() == Locale.US) HeightUnitOption.Imperial else HeightUnitOption.Metric,
    val goal: Priority? = null,
    val deadlineMonths: Int? = null,
    val dietaryPreference: app.tier2.Tier? = null,
    val activityLevel: app.model.tier.Tier? = null,
    val goalWeight: Double? = null
  ) : Serializable

  enum class Question {
    GENDER, BODY_TYPE, STARTING_WEIGHT, HEIGHT, DIET_GOAL, DEADLINE, DIET_PREFERENCE, ACTIVITY_LEVEL, GOAL_WEIGHT
  }
}
