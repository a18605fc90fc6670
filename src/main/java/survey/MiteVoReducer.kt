/*
 * Handles every survey action for a multi-question fitness onboarding flow by reading the current
 * answers and question from a shared SurveyUiState, deriving a new answers copy, and writing the
 * results back into that state's value holders. Most actions end the same way: buildFitnessProfile
 * turns the raw answers into a FitnessProfileModel in pounds and inches, and SurveyScreenFactory
 * rebuilds the on-screen sections for the current question. Only the two argument cases rebuild
 * the header and footer and set the question lists. ContinueAction, SkipAction and DismissAction
 * only switch the footer between STANDARD and LOADING. buildFitnessProfile converts units, picks a
 * goal weight from DietCalculator output, and derives the body-fat figure and diet length.
 */
package survey

import android.content.Context
import app.model.value.TaggedValue
import app.model.unit.HeightUnitOption
import app.mvp.ComponentModels
import app.model.unit.WeightUnit
import app.nutrition2.DietCalculator
import app.search.parseDouble
import app.util.NullableMath
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import priority.Priority

/**
 * Holds no survey data of its own: every call to reduce reads from and writes to the SurveyUiState
 * it is given, so one instance can serve any state.
 */
class MiteVoReducer(
    context: Context,
) {
    /**
     * Produces the header, footer and option sections that reduce stores in the state.
     */
    val resultBuilder = SurveyScreenFactory(context)
    /**
     * Checks the answers for a question; reduce uses it only to decide whether the last question
     * may switch the footer to loading.
     */
    val resolver = SurveyValidator()

    fun reduce(
        state: SurveyUiState,
        action: SurveyAction,
    ) {
        when (action) {
            is SurveyAction.ArgumentAction -> {
                val argument = action.argument

                // An Empty argument starts a fresh survey from default answers at the GENDER
                // question.
                if (argument == MiteVoContracts.Argument.Empty) {
                    val answers = SurveyUiState.Answers()
                    val currentQuestion = SurveyUiState.Question.GENDER
                    // The order of this list sets the order in which questions are asked and is
                    // what the header receives as the full question set.
                    val allQuestions =
                        listOf(
                            SurveyUiState.Question.GENDER,
                            SurveyUiState.Question.BODY_TYPE,
                            SurveyUiState.Question.STARTING_WEIGHT,
                            SurveyUiState.Question.HEIGHT,
                            SurveyUiState.Question.DIET_GOAL,
                            SurveyUiState.Question.DEADLINE,
                            SurveyUiState.Question.DIET_PREFERENCE,
                            SurveyUiState.Question.ACTIVITY_LEVEL,
                            SurveyUiState.Question.GOAL_WEIGHT,
                        )
                    // Holds all nine questions minus the current one, so a fresh survey starts
                    // with eight remaining.
                    val remainingQuestions =
                        ArrayList<SurveyUiState.Question>().apply {
                            allQuestions.forEach {
                                if (it != currentQuestion) {
                                    add(it)
                                }
                            }
                        }
                    val fitnessProfile = buildFitnessProfile(answers)
                    val newProgress =
                        resultBuilder.buildHeader(
                            answers.goal,
                            currentQuestion,
                            remainingQuestions,
                            allQuestions,
                        )
                    val newFooter = resultBuilder.buildFooter(remainingQuestions)
                    val newOptions =
                        resultBuilder.buildOptions(
                            currentQuestion,
                            answers,
                            state.tiers,
                        )

                    state.apply {
                        // The derived goal weight is written back into the answers. Because
                        // buildFitnessProfile prefers answers.goalWeight over its own estimate for
                        // every goal except High, this value sticks on later rebuilds until an
                        // ItemChangedAction replaces it.
                        this.answers.value = answers.copy(goalWeight = fitnessProfile.goalWeight)
                        this.currentQuestion.value = currentQuestion
                        this.allQuestions.value = allQuestions
                        this.remainingQuestions.value = remainingQuestions
                        this.fitnessProfile.value = fitnessProfile
                        this.header.value = newProgress
                        toolbar.value = newFooter
                        sections.value = newOptions
                    }
                } else if (argument is MiteVoContracts.Argument.NextQuestion) {
                    val answers = argument.answers
                    val question = argument.currentQuestion
                    val remainingQuestions = argument.remainingQuestions
                    val allQuestions = argument.allQuestions
                    val fitnessProfile = buildFitnessProfile(answers)
                    val newProgress =
                        resultBuilder.buildHeader(
                            answers.goal,
                            question,
                            remainingQuestions,
                            allQuestions,
                        )
                    val newFooter = resultBuilder.buildFooter(remainingQuestions)
                    val newOptions =
                        resultBuilder.buildOptions(
                            question,
                            answers,
                            state.tiers,
                        )

                    state.apply {
                        this.answers.value = answers.copy(goalWeight = fitnessProfile.goalWeight)
                        this.currentQuestion.value = question
                        this.allQuestions.value = allQuestions
                        this.remainingQuestions.value = remainingQuestions
                        this.fitnessProfile.value = fitnessProfile
                        this.header.value = newProgress
                        toolbar.value = newFooter
                        sections.value = newOptions
                    }
                }
            }

            is SurveyAction.DismissAction -> {
                // Any missing piece of state makes the dismiss a no-op.
                val remainingQuestions = state.remainingQuestions.value ?: return
                val question = state.currentQuestion.value ?: return
                val answers = state.answers.value ?: return

                // on the last question, the footer switches to loading once the answers validate
                val error = resolver.validate(answers, question)
                // Only the last question, with no questions remaining and no validation error,
                // moves the footer to LOADING; any other case leaves the footer untouched. If the
                // footer is null, it stays null.
                if (remainingQuestions.isEmpty() && error == null) {
                    state.toolbar.value =
                        state.toolbar.value?.copy(
                            config = ComponentModels.ConfigurableItem.ItemState.LOADING,
                        )
                }
            }

            is SurveyAction.ItemChangedAction -> {
                // The changed item's value replaces the goal weight, which then overrides the
                // computed estimate for every goal except High.
                val answers =
                    state.answers.value
                        ?.copy(goalWeight = action.item.value)
                        ?: return
                // The profile is computed before the question check, but if the question is
                // missing the method returns before anything is written, so the state stays
                // unchanged.
                val fitnessProfile = buildFitnessProfile(answers)
                val question = state.currentQuestion.value ?: return
                val newOptions = resultBuilder.buildOptions(question, answers, state.tiers)

                state.apply {
                    this.answers.value = answers
                    this.fitnessProfile.value = fitnessProfile
                    this.sections.value = newOptions
                }
            }

            is SurveyAction.ItemSelectedAction -> {
                val item = action.item

                val answers =
                    state.answers.value
                        ?.let {
                            // Only these six step types change an answer. Any other step keeps the
                            // answers as they are, but the profile and sections are still rebuilt.
                            when (item) {
                                is OnboardingStep.GENDER -> {
                                    it.copy(gender = item.gender)
                                }

                                is OnboardingStep.BODY_TYPE -> {
                                    it.copy(bodyType = item.bodyType)
                                }

                                is OnboardingStep.DEADLINE -> {
                                    it.copy(deadlineMonths = item.months)
                                }

                                is OnboardingStep.DIET_GOAL -> {
                                    it.copy(goal = item.dietGoal)
                                }

                                is OnboardingStep.DIET_PREFERENCE -> {
                                    it.copy(dietaryPreference = item.dietaryPreference)
                                }

                                is OnboardingStep.ACTIVITY_LEVEL -> {
                                    it.copy(activityLevel = item.activityLevel)
                                }

                                else -> {
                                    it
                                }
                            }
                        } ?: return

                val fitnessProfile = buildFitnessProfile(answers)
                val question = state.currentQuestion.value ?: return
                val newOptions = resultBuilder.buildOptions(question, answers, state.tiers)

                state.apply {
                    this.answers.value = answers
                    this.fitnessProfile.value = fitnessProfile
                    this.sections.value = newOptions
                }
            }

            is SurveyAction.ButtonClickAction -> {
                val button = action.button
                val item = action.item

                // A unit button only matters together with a STARTING_WEIGHT or HEIGHT item. Any
                // other pairing leaves the answers unchanged.
                val imperial = button is MeasurementUnit.IMPERIAL
                val metric = button is MeasurementUnit.METRIC

                val answers =
                    state.answers.value
                        ?.let {
                            when {
                                imperial && item is OnboardingStep.STARTING_WEIGHT -> {
                                    it.copy(weightUnit = WeightUnit.Pounds)
                                }

                                metric && item is OnboardingStep.STARTING_WEIGHT -> {
                                    it.copy(weightUnit = WeightUnit.Kilograms)
                                }

                                imperial && item is OnboardingStep.HEIGHT -> {
                                    it.copy(heightUnit = HeightUnitOption.Imperial)
                                }

                                metric && item is OnboardingStep.HEIGHT -> {
                                    it.copy(heightUnit = HeightUnitOption.Metric)
                                }

                                else -> {
                                    it
                                }
                            }
                        } ?: return

                val fitnessProfile = buildFitnessProfile(answers)
                val question = state.currentQuestion.value ?: return
                val newOptions = resultBuilder.buildOptions(question, answers, state.tiers)

                state.apply {
                    this.answers.value = answers
                    this.fitnessProfile.value = fitnessProfile
                    this.sections.value = newOptions
                }
            }

            is SurveyAction.EditTextChangedAction -> {
                val editText = action.editText
                val editTextAnswer = action.text

                val answers =
                    state.answers.value
                        ?.let {
                            // This when has no else branch, so these four cases must cover every
                            // TextInputStep. The text is stored raw and only parsed later in
                            // buildFitnessProfile.
                            when (editText) {
                                is TextInputStep.WEIGHT -> {
                                    it.copy(startingWeight = editTextAnswer)
                                }

                                is TextInputStep.HEIGHT_CENTIMETERS -> {
                                    it.copy(heightCentimeters = editTextAnswer)
                                }

                                is TextInputStep.HEIGHT_FEET -> {
                                    it.copy(heightFeet = editTextAnswer)
                                }

                                is TextInputStep.HEIGHT_INCHES -> {
                                    it.copy(heightInches = editTextAnswer)
                                }
                            }
                        } ?: return

                val fitnessProfile = buildFitnessProfile(answers)
                val question = state.currentQuestion.value ?: return
                val newOptions = resultBuilder.buildOptions(question, answers, state.tiers)

                state.apply {
                    this.answers.value = answers
                    this.fitnessProfile.value = fitnessProfile
                    this.sections.value = newOptions
                }
            }

            is SurveyAction.SeekAction -> {
                // The seek value is used as an index into state.tiers, so it must be within that
                // list's range or the lookup throws.
                val bodyType = state.tiers[action.value]

                val answers =
                    state.answers.value
                        ?.copy(bodyType = bodyType)
                        ?: return

                val fitnessProfile = buildFitnessProfile(answers)

                // Unlike the other answer-changing actions, this one updates only the answers and
                // profile and leaves the sections as they were.
                state.apply {
                    this.answers.value = answers
                    this.fitnessProfile.value = fitnessProfile
                }
            }

            is SurveyAction.CardSelectedAction -> {
                val gender = action.card.gender

                val answers =
                    state.answers.value
                        ?.copy(gender = gender)
                        ?: return

                val fitnessProfile = buildFitnessProfile(answers)
                val question = state.currentQuestion.value ?: return
                val newOptions = resultBuilder.buildOptions(question, answers, state.tiers)

                state.apply {
                    this.answers.value = answers
                    this.fitnessProfile.value = fitnessProfile
                    this.sections.value = newOptions
                }
            }

            is SurveyAction.ContinueAction -> {
                // Continue and Skip both return the footer to STANDARD, undoing the LOADING state
                // that DismissAction can set; a null footer stays null.
                state.toolbar.value =
                    state.toolbar.value?.copy(
                            config = ComponentModels.ConfigurableItem.ItemState.STANDARD,
                    )
            }

            is SurveyAction.SkipAction -> {
                state.toolbar.value =
                    state.toolbar.value?.copy(
                            config = ComponentModels.ConfigurableItem.ItemState.STANDARD,
                    )
            }

            is SurveyAction.BackAction -> {
                // Back changes no answers. It recomputes the profile and the sections for the
                // question now held in the state.
                val answers = state.answers.value ?: return
                val fitnessProfile = buildFitnessProfile(answers)
                val question = state.currentQuestion.value ?: return
                val tiers = state.tiers
                val newOptions = resultBuilder.buildOptions(question, answers, tiers)

                state.answers.value = answers
                state.fitnessProfile.value = fitnessProfile
                state.sections.value = newOptions
            }
        }
    }

    /**
     * Turns the raw survey answers into a profile in pounds and inches. It parses the text inputs,
     * converts units, works out a goal weight when enough answers are present, and derives the
     * body-fat variance and the diet length in weeks. Missing or unparsable numbers lead to null
     * fields instead of failing.
     */
    fun buildFitnessProfile(answers: SurveyUiState.Answers): FitnessProfileModel {
        val gender = answers.gender
        val bodyType = answers.bodyType
        val weightUnitInput = answers.weightUnit

        val extractedWeightInUnit = answers.startingWeight?.parseDouble()

        // The pair's second element is always Pounds, so a Kilograms input hits the multiply
        // branch, for example 70 kg becomes about 154.32 lb. A Pounds or null unit falls through
        // to the else branch and keeps the parsed number as it is.
        val extractedWeightInPounds: Double? =
            when ((weightUnitInput to WeightUnit.Pounds) as Pair<*, *>) {
                WeightUnit.Pounds to WeightUnit.Kilograms -> {
                    NullableMath.divide(extractedWeightInUnit, 2.20462)
                }

                WeightUnit.Kilograms to WeightUnit.Pounds -> {
                    NullableMath.multiply(extractedWeightInUnit, 2.20462)
                }

                else -> extractedWeightInUnit
            }

        val inchInputOption = answers.heightUnit

        // Height ends up as whole inches in every case; the fraction is cut off by toInt, not
        // rounded.
        val extractedHeightInInches: Int? =
            when (inchInputOption) {
                // Feet and inches are combined as feet times 12 plus inches, so 5 ft 10 in becomes
                // 70.
                HeightUnitOption.Imperial -> {
                    NullableMath.add(
                        NullableMath.multiply(answers.heightFeet?.parseDouble(), 12.0),
                        answers.heightInches?.parseDouble(),
                    )?.toInt()
                }

                HeightUnitOption.Metric -> {
                    val extractedHeightInCm = answers.heightCentimeters?.parseDouble()

                    // With a Metric unit the pair is Metric to Imperial, so centimetres are
                    // multiplied by 0.393701. For example, 180 cm becomes 70.866 and truncates to
                    // 70.
                    when ((inchInputOption to HeightUnitOption.Imperial) as Pair<*, *>) {
                        HeightUnitOption.Imperial to HeightUnitOption.Metric -> {
                            NullableMath.divide(extractedHeightInCm, 0.393701)?.toInt()
                        }

                        HeightUnitOption.Metric to HeightUnitOption.Imperial -> {
                            NullableMath.multiply(extractedHeightInCm, 0.393701)?.toInt()
                        }

                        else -> {
                            extractedHeightInCm?.toInt()
                        }
                    }
                }
            }

        val regime = answers.goal
        // High priority always plans over 5 months, so answers.deadlineMonths is only needed for the other
        // priorities.
        val durationMonths = if (regime == Priority.High) 5 else answers.deadlineMonths
        val activityLevel = answers.activityLevel
        val dietaryPreference = answers.dietaryPreference

        // A goal weight is only estimated when weight, duration, goal, height and gender are all
        // present; otherwise it stays null.
        val presGoalWeightInPounds: Int? =
            if (extractedWeightInPounds == null ||
                durationMonths == null ||
                regime == null ||
                extractedHeightInInches == null ||
                gender == null
            ) {
                null
            } else {
                val weights =
                    DietCalculator.targetWeights(
                        currentWeight = extractedWeightInPounds,
                        trainingLevel = durationMonths,
                        bodyType = bodyType,
                        dietGoal = regime,
                        height = extractedHeightInInches,
                        gender = gender,
                    )
                val baseCalorie =
                    DietCalculator
                        .estimateCalories(
                            height = extractedHeightInInches,
                            currentWeight = extractedWeightInPounds,
                            trainingLevel = durationMonths,
                            bodyType = bodyType,
                            dietGoal = regime,
                            gender = gender,
                        ).toInt()
                // Picks one entry from the DietCalculator target weights. Medium takes the middle
                // index, for example (9 - 1) / 2 = 4 for nine entries.
                val index =
                    when (regime) {
                        Priority.Medium -> {
                            (weights.size - 1) / 2
                        }

                        else -> {
                            // For other goals, the method looks for the first weight whose integer
                            // equals the calorie estimate, using index 0 when none matches. That
                            // index is scaled by 0.75 and truncated, so a match at 8 gives index 6
                            // and no match gives 0.
                            val deload = 0.75
                            val lowestWeightIndex =
                                weights.indexOfFirst { it.toInt() == baseCalorie }.takeIf { it >= 0 } ?: 0

                            (lowestWeightIndex * deload).toInt()
                        }
                    }

                // An empty weights list would make this lookup throw, so the method relies on
                // targetWeights returning at least one entry.
                weights[index]
            }

        // High keeps the current weight as the goal. Other goals use the answer's goalWeight if
        // set, otherwise the estimate, so the estimate only applies until a goal weight has been
        // stored in the answers.
        val settledGoalWeightInPounds: Double? =
            when (regime) {
                Priority.High -> {
                    extractedWeightInPounds
                }

                else -> {
                    answers.goalWeight ?: presGoalWeightInPounds?.toDouble()
                }
            }

        // Only a SecondaryValue gender adds 0.07; PrimaryValue and any other value add nothing.
        val maintenanceVariance =
            when (gender) {
                is TaggedValue.PrimaryValue -> 0.0
                is TaggedValue.SecondaryValue -> 0.07
                else -> 0.0
            }

        val weeksPerMonth = 4
        val dieticianCaloriesUpgradeMultiplier = 0.04
        val fitCaloriesDropMultiplier = 0.1
        // The body type's level is read directly, so bodyType must be present even when other
        // answers are missing; level 1 maps to index 0.
        val valIndex = bodyType.level - 1

        // Combines body type, a fixed 0.1 base and the gender term. For example, level 3 with
        // SecondaryValue gives 2 × 0.04 + 0.1 + 0.07 = 0.25, which is stored as bodyFat.
        val fineTunedMaintenanceVariance: Double =
            (valIndex * dieticianCaloriesUpgradeMultiplier) +
                fitCaloriesDropMultiplier +
                maintenanceVariance

        // Each month counts as exactly four weeks, so High's fixed 5 months gives 20 weeks, and a
        // missing deadline gives null.
        val numberOfTrailingWeeksOfRegime = durationMonths?.let { it * weeksPerMonth }

        return FitnessProfileModel(
            activityLevel = activityLevel,
            bodyFat = fineTunedMaintenanceVariance,
            bodyType = bodyType,
            dietaryPreference = dietaryPreference,
            dietLengthWeeks = numberOfTrailingWeeksOfRegime,
            gender = gender,
            goal = regime,
            goalWeight = settledGoalWeightInPounds,
            height = extractedHeightInInches?.toDouble(),
            // Input Units
            heightUnits = inchInputOption,
            startingWeight = extractedWeightInPounds,
            weightUnits = weightUnitInput,
        )
    }
}
