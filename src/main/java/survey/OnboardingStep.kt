/*
 * Models each onboarding survey step as a sealed set of data classes, each pairing a row state
 * with the answer picked in that step, and derives a string key from that answer. Choice steps
 * build the key from the answer's string form plus a suffix, so different answers give different
 * keys. Measurement and goal-weight steps use the class name, so every instance of one of those
 * types shares one key.
 */
package survey

import app.model.tier.Tier as ActivityLevel
import app.tier.Tier as BodyType
import app.tier2.Tier as DietaryPreference
import app.model.value.TaggedValue
import priority.Priority

sealed class OnboardingStep {

  data class GENDER(
    val state: GenderRow,
    val gender: TaggedValue?,
  ) : OnboardingStep()

  data class BODY_TYPE(
    val state: BodyTypeRow,
    val bodyType: BodyType,
  ) : OnboardingStep()

  data class STARTING_WEIGHT(
    val state: MeasurementRow,
  ) : OnboardingStep()

  data class HEIGHT(
    val state: MeasurementRow,
  ) : OnboardingStep()

  data class DIET_GOAL(
    val state: OptionRow,
    val dietGoal: Priority,
  ) : OnboardingStep()

  data class DEADLINE(
    val state: OptionRow,
    val months: Int,
  ) : OnboardingStep()

  data class DIET_PREFERENCE(
    val state: OptionRow,
    val dietaryPreference: DietaryPreference
  ) : OnboardingStep()

  data class ACTIVITY_LEVEL(
    val state: OptionRow,
    val activityLevel: ActivityLevel
  ) : OnboardingStep()

  data class GOAL_WEIGHT(
    val state: WeightPicker
  ) : OnboardingStep()

  /**
   * The when is an expression over a sealed class, so a new subclass will not compile until it
   * gets a branch here. For example, DEADLINE with months 6 gives "6_deadline", and GENDER with a
   * null gender gives "null_gender".
   */
  val storageKey: String
    get() = when (this) {
      is ACTIVITY_LEVEL ->
        "${activityLevel}_activityLevel"
      is BODY_TYPE ->
        "${bodyType}_bodyType"
      is DEADLINE ->
        buildString {
          append(months)
          append("_deadline")
        }
      is DIET_GOAL ->
        "${dietGoal}_goal"
      is DIET_PREFERENCE ->
        "${dietaryPreference}_dietaryPreference"
      is GENDER ->
        "${gender}_gender"
      is GOAL_WEIGHT,
      is HEIGHT,
      is STARTING_WEIGHT -> javaClass.name
    }
}
