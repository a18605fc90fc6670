/*
 * Checks the survey answers for the current question only and returns the first problem it finds,
 * or null when the question may be passed. Each Question maps to a check on its matching Answers
 * field. Weight and height are strings parsed with parseDouble, and the height check depends on
 * the chosen unit. The ValidationError objects double as BusEvents whose title and message are
 * read from string resources.
 */
package survey

import app.core.base.BusEvent
import app.search.parseDouble
import com.calnolix.calnolix.R
import survey.SurveyUiState.Answers
import survey.SurveyUiState.Question
import app.model.unit.HeightUnitOption

class SurveyValidator {

  /**
   * The when is an expression with no else, so every Question value needs a branch here, or this
   * will not compile.
   */
  fun validate(answers: Answers, currentQuestion: Question): ValidationError? =
    when (currentQuestion) {
      Question.GENDER -> {
        if (answers.gender == null) ValidationError.MissingGender else null
      }

      // BODY_TYPE accepts any answer, including none.
      Question.BODY_TYPE -> null

      // A missing value and an unparsable string give different errors. Any value that parseDouble
      // accepts passes, since no range is checked here.
      Question.STARTING_WEIGHT -> {
        when (val currentWeight = answers.startingWeight) {
          null -> ValidationError.MissingCurrentWeight
          else -> {
            when (currentWeight.parseDouble()) {
              null -> ValidationError.InvalidCurrentWeight
              else -> null
            }
          }
        }
      }

      // All three strings are parsed up front, but only the fields of the selected unit are
      // checked below.
      Question.HEIGHT -> {
        val heightFeet = answers.heightFeet
        val heightInches = answers.heightInches
        val heightCentimeters = answers.heightCentimeters
        val heightUnitOption = answers.heightUnit

        val parsedHeightFeet = heightFeet?.parseDouble()
        val parsedHeightInches = heightInches?.parseDouble()
        val parsedHeightCentimeters = heightCentimeters?.parseDouble()

        // There is no else branch, so Imperial and Metric are the only HeightUnitOption values.
        when (heightUnitOption) {
          HeightUnitOption.Imperial -> {
            when {
              // The order sets which error is reported: missing feet comes before missing inches,
              // and both come before a parse failure.
              heightFeet == null -> ValidationError.MissingHeightFeet
              heightInches == null -> ValidationError.MissingHeightInches
              // Example: "5" and "11" parse to 5.0 and 11.0, which is within the limits, so null;
              // "9" feet or "12" inches gives InvalidHeight. If either string fails to parse, the
              // else branch also gives InvalidHeight.
              parsedHeightFeet != null && parsedHeightInches != null -> {
                // More than 8 feet or more than 11 inches is rejected
                val heightIsInvalid =
                  parsedHeightFeet > 8.0 ||
                    parsedHeightInches > 11.0

                when {
                  heightIsInvalid -> ValidationError.InvalidHeight
                  else -> null
                }
              }
              else -> ValidationError.InvalidHeight
            }
          }
          HeightUnitOption.Metric -> {
            when {
              heightCentimeters == null -> ValidationError.MissingHeightCentimeters
              parsedHeightCentimeters == null -> ValidationError.InvalidHeight
              // Only an upper limit is checked: 180 passes and 250 gives InvalidHeight.
              parsedHeightCentimeters > 245 -> ValidationError.InvalidHeight
              else -> null
            }
          }
        }
      }

      // The remaining questions only need their answer to be set; the value itself is not
      // inspected.
      Question.DIET_GOAL -> {
        if (answers.goal == null) ValidationError.MissingDietGoal else null
      }

      Question.DEADLINE -> {
        if (answers.deadlineMonths == null) ValidationError.MissingDeadline else null
      }

      Question.DIET_PREFERENCE -> {
        if (answers.dietaryPreference == null) ValidationError.MissingDietPreference else null
      }

      Question.ACTIVITY_LEVEL -> {
        if (answers.activityLevel == null) ValidationError.MissingActivityLevel else null
      }

      Question.GOAL_WEIGHT -> {
        if (answers.goalWeight == null) ValidationError.MissingGoalWeight else null
      }
    }

  /**
   * Each error is a single object. As a BusEvent it overrides subtitle and message, and both
   * resolve their strings on every read through get().
   */
  sealed class ValidationError : BusEvent() {
    object MissingGender : ValidationError()
    object MissingBodyType : ValidationError()
    object MissingCurrentWeight : ValidationError()
    object InvalidCurrentWeight : ValidationError()
    object MissingHeightFeet : ValidationError()
    object MissingHeightInches : ValidationError()
    object MissingHeightCentimeters : ValidationError()
    object InvalidHeight : ValidationError()
    object MissingDietGoal : ValidationError()
    object MissingDeadline : ValidationError()
    object MissingDietPreference : ValidationError()
    object MissingActivityLevel : ValidationError()
    object MissingGoalWeight : ValidationError()

    /**
     * This when lists all thirteen objects with no else, so a new error object needs a title
     * resource here and a message resource below.
     */
    override val subtitle: String get() =
      when (this) {
        MissingGender -> context.getString(R.string.macro_survey_error_title_missing_gender)
        MissingBodyType -> context.getString(R.string.macro_survey_error_title_missing_body_type)
        InvalidCurrentWeight -> {
          context.getString(R.string.macro_survey_error_title_invalid_current_weight)
        }
        MissingCurrentWeight -> {
          context.getString(R.string.macro_survey_error_title_missing_current_weight)
        }
        InvalidHeight -> context.getString(R.string.macro_survey_error_title_invalid_height)
        MissingHeightFeet -> {
          context.getString(R.string.macro_survey_error_title_missing_height_feet)
        }
        MissingHeightInches -> {
          context.getString(R.string.macro_survey_error_title_missing_height_inches)
        }
        MissingHeightCentimeters -> {
          context.getString(R.string.macro_survey_error_title_missing_height_centimeters)
        }
        MissingDietGoal -> context.getString(R.string.macro_survey_error_title_missing_diet_goal)
        MissingDeadline -> context.getString(R.string.macro_survey_error_title_missing_deadline)
        MissingDietPreference -> {
          context.getString(R.string.macro_survey_error_title_missing_diet_preference)
        }
        MissingActivityLevel -> {
          context.getString(R.string.macro_survey_error_title_missing_activity_level)
        }
        MissingGoalWeight -> {
          context.getString(R.string.macro_survey_error_title_missing_goal_weight)
        }
      }

    /**
     * Each message resource pairs with the title above through the matching _title_ and _message_
     * parts of their names.
     */
    override val message: String get() =
      when (this) {
        MissingGender -> context.getString(R.string.macro_survey_error_message_missing_gender)
        MissingBodyType -> context.getString(R.string.macro_survey_error_message_missing_body_type)
        InvalidCurrentWeight -> {
          context.getString(R.string.macro_survey_error_message_invalid_current_weight)
        }
        MissingCurrentWeight -> {
          context.getString(R.string.macro_survey_error_message_missing_current_weight)
        }
        InvalidHeight -> context.getString(R.string.macro_survey_error_message_invalid_height)
        MissingHeightFeet -> {
          context.getString(R.string.macro_survey_error_message_missing_height_feet)
        }
        MissingHeightInches -> {
          context.getString(R.string.macro_survey_error_message_missing_height_inches)
        }
        MissingHeightCentimeters -> {
          context.getString(R.string.macro_survey_error_message_missing_height_centimeters)
        }
        MissingDietGoal -> context.getString(R.string.macro_survey_error_message_missing_diet_goal)
        MissingDeadline -> context.getString(R.string.macro_survey_error_message_missing_deadline)
        MissingDietPreference -> {
          context.getString(R.string.macro_survey_error_message_missing_diet_preference)
        }
        MissingActivityLevel -> {
          context.getString(R.string.macro_survey_error_message_missing_activity_level)
        }
        MissingGoalWeight -> {
          context.getString(R.string.macro_survey_error_message_missing_goal_weight)
        }
      }
  }
}
