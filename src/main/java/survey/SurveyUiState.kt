/*
 * Observable survey state plus the types it carries: Answers, an immutable Serializable snapshot
 * of the user's replies, and Question, the survey steps. Answer defaults depend on the device
 * locale: Locale.US gets pounds and imperial height, and any other locale gets kilograms and
 * metric.
 */
package survey

import androidx.lifecycle.MutableLiveData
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
 * Each piece of survey state sits in its own MutableLiveData holder.
 */
class SurveyUiState(
  val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
  val header: MutableLiveData<ProgressHeader> = MutableLiveData(),
  val sections: MutableLiveData<List<OptionGroup>> = MutableLiveData(),
  val toolbar: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData(),
  val answers: MutableLiveData<Answers> = MutableLiveData(),
  val fitnessProfile: MutableLiveData<FitnessProfileModel> = MutableLiveData(),
  val currentQuestion: MutableLiveData<Question> = MutableLiveData(),
  val remainingQuestions: MutableLiveData<List<Question>> = MutableLiveData(),
  val allQuestions: MutableLiveData<List<Question>> = MutableLiveData(),
) {
  /**
   * Fixed list of six tiers, TierOne through TierSix, rebuilt for each state instance.
   */
  val tiers = listOf(Tier.TierOne, Tier.TierTwo, Tier.TierThree, Tier.TierFour, Tier.TierFive, Tier.TierSix)

  /**
   * Defaults are evaluated at each construction, and Locale.US equality is exact, so en_GB or
   * es_US get kilograms and metric; body type starts at TierThree.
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

  /**
   * Ordinals follow declaration order, from GENDER at 0 to GOAL_WEIGHT at 8.
   */
  enum class Question {
    GENDER, BODY_TYPE, STARTING_WEIGHT, HEIGHT, DIET_GOAL, DEADLINE, DIET_PREFERENCE, ACTIVITY_LEVEL, GOAL_WEIGHT
  }
}
