package survey

import android.content.Context
import android.text.method.DigitsKeyListener
import app.diet.DietaryPreference
import app.model.unit.HeightUnitOption
import survey.ActivityLevel
import app.model.unit.WeightUnit
import app.model.value.TaggedValue
import app.mvp.ComponentModels
import app.nutrition2.estimateCalories
import app.nutrition2.targetWeights
import app.search.formatDouble
import app.search.formatInt
import app.search.parseDouble
import app.tier.Tier
import app.util.add
import app.util.divide
import app.util.findIndex
import app.util.multiply
import app.util.roundToMultiple
import com.calnolix.calnolix.R
import java.util.Locale
import priority.Priority

/**
 * Builds the header, footer and option groups for each survey question from the current answers.
 * All text and images are resolved through the supplied context.
 */
class SurveyScreenFactory(
    private val context : Context
) {

    fun buildBodyTypeOptions(
        gender: TaggedValue,
        bodyTypes: List<Tier>,
        selectedBodyType: Tier?
    ) : OptionGroup.BodyType {
        // An absent or unmatched selection falls back to TierThree. The artwork therefore always
        // has a tier to show.
        val initialBodyTypeTag = bodyTypes.find { it == selectedBodyType }
            ?: Tier.TierThree
        // indexOf gives -1 when selectedBodyType is null or not in bodyTypes. It does not fall
        // back to TierThree the way the artwork does.
        val sliderProgressIndex = bodyTypes.indexOf(selectedBodyType)
        // The slider spans the indices of bodyTypes. With six tiers it runs from 0 to 5. With a
        // single tier the maximum is 0.
        val sliderMax = bodyTypes.size - 1
        // The artwork is chosen by gender and tier together. PrimaryValue uses the male set, which
        // matches the male gender card built in buildOptions.
        val imageResourceId = when (gender) {
            TaggedValue.PrimaryValue -> when (initialBodyTypeTag) {
                Tier.TierOne -> R.drawable.survey_graphic_body_type_male_color_1
                Tier.TierTwo -> R.drawable.survey_graphic_body_type_male_color_2
                Tier.TierThree -> R.drawable.survey_graphic_body_type_male_color_3
                Tier.TierFour -> R.drawable.survey_graphic_body_type_male_color_4
                Tier.TierFive -> R.drawable.survey_graphic_body_type_male_color_5
                Tier.TierSix -> R.drawable.survey_graphic_body_type_male_color_6
            }

            TaggedValue.SecondaryValue -> when (initialBodyTypeTag) {
                Tier.TierOne -> R.drawable.survey_graphic_body_type_female_color_1
                Tier.TierTwo -> R.drawable.survey_graphic_body_type_female_color_2
                Tier.TierThree -> R.drawable.survey_graphic_body_type_female_color_3
                Tier.TierFour -> R.drawable.survey_graphic_body_type_female_color_4
                Tier.TierFive -> R.drawable.survey_graphic_body_type_female_color_5
                Tier.TierSix -> R.drawable.survey_graphic_body_type_female_color_6
            }
        }
        // The fraction is index over last index. For example, TierTwo at index 1 of six tiers
        // gives 1/5.
        val seekbarProgress = SeekBarProgress(
            numerator = sliderProgressIndex,
            denominator = sliderMax
        )
        // The slider callback rebuilds this group by recursion using bodyTypes.get(progress). The
        // progress it reports must be a valid index into bodyTypes, or get throws.
        return OptionGroup.BodyType(
            listOf(
                OnboardingStep.BodyTypeStep(
                    row = BodyTypeRow(
                        seekBarProgress = seekbarProgress,
                        imageResource = imageResourceId
                    ) { bodyTypeProgress ->
                            // Rebuilds the row for the body type at the slider position
                            buildBodyTypeOptions(
                                gender,
                                bodyTypes,
                                bodyTypes.get(bodyTypeProgress)
                            ).items.mapNotNull { step ->
                                    (step as? OnboardingStep.BodyTypeStep)
                                }.first().row
                        }
                ),
                initialBodyType = initialBodyTypeTag
            )
        )
    }

    fun buildHeader(
        priority: Priority?,
        currentQuestion: SurveyUiState.Question,
        remainingQuestions: List<SurveyUiState.Question>,
        allQuestions: List<SurveyUiState.Question>
    ) : ProgressHeader {

        // The back arrow is the same on every question. Only the titles change.
        val leftButtonConfig = ComponentModels.ButtonModel(
            imageResource = R.drawable.common_arrow_back_extended
        )

        // The progress counts come from list sizes, not positions. For example, 9 questions with 6
        // remaining shows 3 of 9.
        val questionCount = allQuestions.size
        val answeredCount = questionCount - remainingQuestions.size

        val progressTitle = context.getString(
            R.string.macro_survey_header_progress_title,
            answeredCount.formatInt(),
            questionCount.formatInt()
        )

        // The when is exhaustive over Question. Adding a question fails to compile until it has a
        // title here and a subtitle below.
        val titleText = when (currentQuestion) {
            SurveyUiState.Question.BodyType -> context.getString(R.string.macro_survey_header_title_body_type)
            SurveyUiState.Question.DietaryPrefs -> context.getString(R.string.macro_survey_header_title_dietary_preference)
            SurveyUiState.Question.CurrentWeight -> context.getString(R.string.macro_survey_header_title_current_weight)
            SurveyUiState.Question.Gender -> context.getString(R.string.macro_survey_header_title_gender)
            SurveyUiState.Question.Goal -> context.getString(R.string.macro_survey_header_title_goal_weight)
            SurveyUiState.Question.Months -> context.getString(R.string.macro_survey_header_title_deadline)
            SurveyUiState.Question.Priority -> context.getString(R.string.macro_survey_header_title_diet_goal)
            SurveyUiState.Question.ActivityLevel -> context.getString(R.string.macro_survey_header_title_activity_level)
            SurveyUiState.Question.Height -> context.getString(R.string.macro_survey_header_title_height)
        }

        // Only activity level, body type and, depending on priority, the deadline question have a
        // subtitle. Every other question gets null.
        val subtitleText = when (currentQuestion) {
            SurveyUiState.Question.ActivityLevel -> context.getString(R.string.macro_survey_header_subtitle_activity_level)
            SurveyUiState.Question.BodyType -> context.getString(R.string.macro_survey_header_subtitle_body_type)

            SurveyUiState.Question.DietaryPrefs,
            SurveyUiState.Question.CurrentWeight,
            SurveyUiState.Question.Gender,
            SurveyUiState.Question.Goal,
            SurveyUiState.Question.Height,
            -> null

            // The deadline subtitle follows the goal answer. Low is the build-muscle option and
            // Medium is the burn-fat option in the Priority rows below. Any other priority, or
            // none, shows no subtitle.
            SurveyUiState.Question.Months ->
                when (priority) {
                    Priority.Low -> context.getString(R.string.macro_survey_header_subtitle_deadline_muscle)
                    Priority.Medium -> context.getString(R.string.macro_survey_header_subtitle_deadline_fat)
                    else -> null
                }

            SurveyUiState.Question.Priority -> null
        }

        return ProgressHeader(
            title = titleText,
            subtitle = subtitleText,
            leftButtonConfig = leftButtonConfig,
            progressTitle = progressTitle
        )
    }

    /**
     * Submit is shown only when no questions remain. Otherwise the button reads Next.
     */
    fun buildFooter(
        remainingQuestions: List<SurveyUiState.Question>
    ): ComponentModels.ConfigurableItem =
        if (remainingQuestions.isEmpty())
            /**
             * Upper-casing uses the device's default locale, so letter mapping follows the user's
             * language.
             */
            ComponentModels.ConfigurableItem(
                title = context.getString(R.string.common_submit).uppercase(Locale.getDefault())
            )
        else
            ComponentModels.ConfigurableItem(
                title = context.getString(R.string.common_next).uppercase(Locale.getDefault())
            )

    /**
     * Each question yields at most one group. BodyType without a gender, or Goal with missing
     * inputs, yields null. filterNotNull then leaves an empty list.
     */
    fun buildOptions(
        currentQuestion: SurveyUiState.Question,
        answers: SurveyUiState.Answers,
        bodyTypes: List<Tier>
    ) : List<OptionGroup> = listOf(
        when (currentQuestion) {
            // The rows appear in this display order: Level1, Level2, Level5, Level3, Level4,
            // Level6. This is not the order of the Level names. A row is selected only when its
            // own level equals the stored answer.
            SurveyUiState.Question.DietaryPrefs -> {
                val selectedPref = answers.dietaryPreference
                OptionGroup.DietPreference(
                    listOf(
                        OnboardingStep.DietaryPreferenceStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_fish_color,
                                title = context.getString(R.string.macro_survey_row_option_title_low_fat),
                                isSelected = selectedPref == DietaryPreference.Level1
                            ),
                            pref = DietaryPreference.Level1
                        ),
                        OnboardingStep.DietaryPreferenceStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_gluten_free_color,
                                title = context.getString(R.string.macro_survey_row_option_title_low_carb),
                                isSelected = selectedPref == DietaryPreference.Level2
                            ),
                            pref = DietaryPreference.Level2
                        ),
                        OnboardingStep.DietaryPreferenceStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_paleo_color,
                                title = context.getString(R.string.macro_survey_row_option_title_paleo),
                                isSelected = selectedPref == DietaryPreference.Level5
                            ),
                            pref = DietaryPreference.Level5
                        ),
                        OnboardingStep.DietaryPreferenceStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_vegan_bowl_color,
                                title = context.getString(R.string.macro_survey_row_option_title_vegan),
                                isSelected = selectedPref == DietaryPreference.Level3
                            ),
                            pref = DietaryPreference.Level3
                        ),
                        OnboardingStep.DietaryPreferenceStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_carrot_color,
                                title = context.getString(R.string.macro_survey_row_option_title_vegetarian),
                                isSelected = selectedPref == DietaryPreference.Level4
                            ),
                            pref = DietaryPreference.Level4
                        ),
                        OnboardingStep.DietaryPreferenceStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_bento_box_color,
                                title = context.getString(R.string.macro_survey_row_option_title_everything),
                                isSelected = selectedPref == DietaryPreference.Level6
                            ),
                            pref = DietaryPreference.Level6
                        )
                    )
                )
            }
            SurveyUiState.Question.Gender -> {
                val selectedGender = answers.gender
                // The two card states mirror each other. The chosen card is SELECTED and the other
                // is UNSELECTED. Both stay STANDARD until a gender is picked.
                val cardState = when (selectedGender) {
                    TaggedValue.PrimaryValue -> GenderCard.CardState.SELECTED
                    TaggedValue.SecondaryValue -> GenderCard.CardState.UNSELECTED
                    null -> GenderCard.CardState.STANDARD
                }
                val cardState1 = when (selectedGender) {
                    TaggedValue.PrimaryValue -> GenderCard.CardState.UNSELECTED
                    TaggedValue.SecondaryValue -> GenderCard.CardState.SELECTED
                    null -> GenderCard.CardState.STANDARD
                }
                OptionGroup.Gender(
                    listOf(
                        OnboardingStep.GenderStep(
                            genderRow = GenderRow(
                                maleCard = GenderCard(
                                    imageResource = R.drawable.common_icon_man_color,
                                    title = context.getString(R.string.macro_survey_card_gender_title_male),
                                    cardState = cardState,
                                    gender = TaggedValue.PrimaryValue
                                ),
                                femaleCard = GenderCard(
                                    imageResource = R.drawable.common_icon_woman_color,
                                    title = context.getString(R.string.macro_survey_card_gender_title_female),
                                    cardState = cardState1,
                                    gender = TaggedValue.SecondaryValue
                                )
                            ),
                            initialGender = selectedGender
                        )
                    )
                )
            }
            // The activity rows are listed from TierOne (lowest) to TierFour (highest).
            SurveyUiState.Question.ActivityLevel -> {
                val selectedOption = answers.activityLevel
                OptionGroup.ActivityLevel(
                    listOf(
                        OnboardingStep.ActivityLevelStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_sleeping_color,
                                title = context.getString(R.string.macro_survey_row_option_title_low),
                                isSelected = selectedOption == ActivityLevel.TierOne
                            ),
                            level = ActivityLevel.TierOne
                        ),
                        OnboardingStep.ActivityLevelStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_walking_color,
                                title = context.getString(R.string.macro_survey_row_option_title_moderate),
                                isSelected = selectedOption == ActivityLevel.TierTwo
                            ),
                            level = ActivityLevel.TierTwo
                        ),
                        OnboardingStep.ActivityLevelStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_running_color,
                                title = context.getString(R.string.macro_survey_row_option_title_high),
                                isSelected = selectedOption == ActivityLevel.TierThree
                            ),
                            level = ActivityLevel.TierThree
                        ),
                        OnboardingStep.ActivityLevelStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_biking_color,
                                title = context.getString(R.string.macro_survey_row_option_title_very_high),
                                isSelected = selectedOption == ActivityLevel.TierFour
                            ),
                            level = ActivityLevel.TierFour
                        )
                    )
                )
            }
            // Burn fat is Medium, build muscle is Low and be healthier is High. Goal uses these
            // same values to pick its default weight and the deadline subtitle.
            SurveyUiState.Question.Priority -> {
                val selectedPriority = answers.priority
                OptionGroup.DietGoal(
                    listOf(
                        OnboardingStep.DietGoalStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_fire_color,
                                title = context.getString(R.string.macro_survey_row_option_title_burn_fat),
                                isSelected = selectedPriority == Priority.Medium
                            ),
                            priority = Priority.Medium
                        ),
                        OnboardingStep.DietGoalStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_flex_color,
                                title = context.getString(R.string.macro_survey_row_option_title_build_muscle),
                                isSelected = selectedPriority == Priority.Low
                            ),
                            priority = Priority.Low
                        ),
                        OnboardingStep.DietGoalStep(
                            row = OptionRow(
                                imageResource = R.drawable.common_icon_yoga_color,
                                title = context.getString(R.string.macro_survey_row_option_title_be_healthier),
                                isSelected = selectedPriority == Priority.High
                            ),
                            priority = Priority.High
                        )
                    )
                )
            }
            SurveyUiState.Question.Months -> {
                val selectedMonths = answers.months
                // The deadline choices are fixed at one to five months. Only 1 uses the singular
                // string.
                val monthChoices = listOf<Int>(1, 2, 3, 4, 5).map { month ->
                    OnboardingStep.DeadlineStep(
                        row = OptionRow(
                            imageResource = null, title = if (month > 1) {
                                context.getString(R.string.macro_survey_row_option_title_months, month.formatInt())
                            } else {
                                context.getString(R.string.macro_survey_row_option_title_month, month.formatInt())
                            }, isSelected = (selectedMonths != null) && (selectedMonths == month)
                        ),
                        months = month
                    )
                }
                OptionGroup.Deadline(monthChoices)
            }
            SurveyUiState.Question.Height -> {
                val heightFeetValue = answers.heightFeet
                val heightInchesValue = answers.heightInches
                val heightCentimetersValue = answers.heightCentimeters
                val selectedUnit = answers.heightUnit
                // The unit toggle and the input fields both follow heightUnit, so they cannot
                // disagree.
                val imperialSelected = (selectedUnit == HeightUnitOption.Imperial)
                val imperialButton = MeasurementUnit.Imperial(
                    title = context.getString(R.string.macro_survey_button_unit_title_ft),
                    isSelected = imperialSelected
                )
                val metricButton = MeasurementUnit.Metric(
                    title = context.getString(R.string.macro_survey_button_unit_title_cm),
                    isSelected = (selectedUnit == HeightUnitOption.Metric)
                )
                // Imperial needs two fields, feet then inches, and Metric needs one. This is why
                // the secondary input and its label are null for Metric.
                val measurementRowResult: MeasurementRow = run {
                    if (selectedUnit == HeightUnitOption.Imperial) {
                        // The key listener accepts digits only, so heights are whole numbers of
                        // feet, inches or centimetres.
                        val feetStep = FeetInput(
                            initialValue = heightFeetValue,
                            returnKeyType = app.mvp.ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyNext,
                            inputType = app.mvp.ComponentModels.TextFieldModel.InputType.NumberInputType,
                            keyListener = DigitsKeyListener.getInstance("0123456789"),
                            testTag = "height_feet"
                        )
                        // Done on inches ends entry. Next on feet moves focus to inches.
                        val inchesStep = InchesInput(
                            initialValue = heightInchesValue,
                            returnKeyType = app.mvp.ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone,
                            inputType = app.mvp.ComponentModels.TextFieldModel.InputType.NumberInputType,
                            keyListener = DigitsKeyListener.getInstance("0123456789"),
                            testTag = "height_inches"
                        )
                        // heightUnitButton and weightUnitButton carry the imperial and metric
                        // toggles here, not a height/weight pair.
                        MeasurementRow(
                            activeInput = feetStep,
                            secondaryActiveInput = inchesStep,
                            heightUnitButton = imperialButton,
                            weightUnitButton = metricButton,
                            secondaryActiveInputLabel = context.getString(R.string.macro_survey_button_unit_title_in),
                            activeInputLabel = context.getString(R.string.macro_survey_button_unit_title_ft)
                        )
                    } else if (selectedUnit == HeightUnitOption.Metric) {
                        val cmStep = CentimetersInput(
                            initialValue = heightCentimetersValue,
                            returnKeyType = run {
                                ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone
                            },
                            inputType = run {
                                ComponentModels.TextFieldModel.InputType.NumberInputType
                            },
                            keyListener = run {
                                DigitsKeyListener.getInstance(
                                    "0123456789"
                                )
                            },
                            testTag = "height_centimeters"
                        )
                        MeasurementRow(
                            activeInput = cmStep,
                            secondaryActiveInput = null,
                            heightUnitButton = imperialButton,
                            weightUnitButton = metricButton,
                            secondaryActiveInputLabel = null,
                            activeInputLabel = context.getString(R.string.macro_survey_button_unit_title_cm)
                        )
                    } else {
                        // Only Imperial and Metric are handled. Any other unit throws here.
                        kotlin.run { throw NoWhenBranchMatchedException() }
                    }
                }

                OptionGroup.Height(
                    listOf(
                        OnboardingStep.HeightStep(
                            measurementRow = measurementRowResult
                        )
                    )
                )
            }
            // The body-type artwork depends on gender, so no group is built until gender is
            // answered.
            SurveyUiState.Question.BodyType -> {
                val selectedGenderTag = answers.gender
                val selectedBodyType = answers.bodyType
                if (selectedGenderTag == null) {
                    null
                } else {
                    buildBodyTypeOptions(selectedGenderTag, bodyTypes, selectedBodyType)
                }
            }
            // The field label follows the chosen unit. The Imperial and Metric slots carry lbs and
            // kg.
            SurveyUiState.Question.CurrentWeight -> {
                val weightTextValue = answers.weight
                val selectedWeightUnit = answers.weightUnit
                val titleText = when (selectedWeightUnit) {
                    WeightUnit.Pounds -> context.getString(R.string.macro_survey_button_unit_title_lbs)
                    WeightUnit.Kilograms -> context.getString(R.string.macro_survey_button_unit_title_kg)
                }
                OptionGroup.StartingWeight(
                    listOf(
                        OnboardingStep.StartingWeightStep(
                            measurementRow = MeasurementRow(
                                activeInput = WeightInput(
                                    initialValue = weightTextValue,
                                    returnKeyType = ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone,
                                    inputType = ComponentModels.TextFieldModel.InputType.NumberInputType,
                                    keyListener = DigitsKeyListener.getInstance("0123456789.,"),
                                    testTag = "current_weight"
                                ),
                                secondaryActiveInput = null,
                                heightUnitButton = MeasurementUnit.Imperial(
                                    title = context.getString(R.string.macro_survey_button_unit_title_lbs),
                                    isSelected = (selectedWeightUnit == WeightUnit.Pounds)
                                ),
                                weightUnitButton = MeasurementUnit.Metric(
                                    title = context.getString(R.string.macro_survey_button_unit_title_kg),
                                    isSelected = (selectedWeightUnit == WeightUnit.Kilograms)
                                ),
                                activeInputLabel = titleText,
                                secondaryActiveInputLabel = null
                            )
                        )
                    )
                )
            }
            // The picker is built from answers.weight, the current-weight answer, converted to
            // pounds. For example, 80 kg becomes about 176.37 lb. Pounds pass through unchanged.
            SurveyUiState.Question.Goal -> {
                val goalWeightText = answers.weight
                val pickerUnit = answers.weightUnit
                val numericWeight = goalWeightText?.parseDouble()
                // The weight calculations work in pounds
                val convertedWeight = (pickerUnit to WeightUnit.Pounds).let { unitPair ->
                    when (unitPair) {
                        (WeightUnit.Kilograms to WeightUnit.Pounds) -> numericWeight.multiply(2.20462)
                        (WeightUnit.Pounds to WeightUnit.Kilograms) -> numericWeight.divide(2.20462)
                        else -> numericWeight
                    }
                }
                // The height calculations work in whole inches
                val heightInInches = when (answers.heightUnit) {
                    // Feet times 12 plus inches. For example, 5 ft 10 in gives 70 inches.
                    HeightUnitOption.Imperial ->
                        (answers.heightFeet?.parseDouble()).multiply(12.0)
                            .add(answers.heightInches?.parseDouble())

                    // Centimetres are always multiplied by 0.393701 because the pair tested is
                    // fixed. For example, 178 cm gives 70.08, and toInt truncates it to 70.
                    HeightUnitOption.Metric -> {
                        val heightValue = answers.heightCentimeters?.parseDouble()
                        when (HeightUnitOption.Metric to HeightUnitOption.Imperial) {
                            (HeightUnitOption.Imperial to HeightUnitOption.Metric) -> heightValue.divide(0.393701)
                            (HeightUnitOption.Metric to HeightUnitOption.Imperial) -> heightValue.multiply(0.393701)
                            else -> heightValue
                        }
                    }
                }?.toInt()

                // Any missing input drops the Goal group. bodyType is not required and is passed
                // on even when null.
                if (
                    convertedWeight == null ||
                    answers.months == null ||
                    answers.priority == null ||
                    heightInInches == null ||
                    answers.gender == null
                ) {
                    null
                } else {
                    val weightList = targetWeights(
                        currentWeight = convertedWeight,
                        months = answers.months,
                        bodyType = answers.bodyType,
                        priority = answers.priority,
                        heightInches = heightInInches,
                        gender = answers.gender
                    )
                    val caloriesEstimate = estimateCalories(
                        heightInches = heightInInches,
                        weight = convertedWeight,
                        months = answers.months,
                        bodyType = answers.bodyType,
                        priority = answers.priority,
                        gender = answers.gender
                    )
                    // Burn fat (Medium) defaults to the middle option: 11 weights give index 5 and
                    // 10 weights give 4. Other goals take the index findIndex returns for
                    // IntMatchPredicate(caloriesEstimate), or 0 when there is none, scaled by 0.75
                    // and truncated. A match at 8 gives 6.
                    val defaultIndex = if (answers.priority == Priority.Medium) {
                        (weightList.size - 1) / 2
                    } else {
                        ((weightList.findIndex(
                            IntMatchPredicate(caloriesEstimate)
                        ) ?: 0) * 0.75).toInt()
                    }

                    // Each item keeps the weight in pounds and only its label is converted. The
                    // stored value stays in pounds whatever unit is shown.
                    val weightItems = weightList.map { weightValue ->
                        val displayValue = when (answers.weightUnit) {
                            // Pounds are divided by 2.20462 and rounded to 0.1. For example, 165
                            // lb shows as 74.8 kg.
                            WeightUnit.Kilograms -> weightValue
                                .toDouble()
                                .run {
                                    (WeightUnit.Pounds to WeightUnit.Kilograms).let { pair ->
                                        when (pair) {
                                            (WeightUnit.Pounds to WeightUnit.Kilograms) -> this.divide(2.20462)
                                            (WeightUnit.Kilograms to WeightUnit.Pounds) -> this.multiply(2.20462)
                                            else -> this
                                        }
                                    }
                                }
                                .run {
                                    "${this?.let { it.roundToMultiple(0.1).formatDouble() }} ${answers.weightUnit.value}"
                                }
                            // Pound values are shown exactly as calculated.
                            WeightUnit.Pounds -> "$weightValue ${answers.weightUnit.value}"
                        }
                        WeightPickerItem(weightValue, displayValue)
                    }
                    // A saved goal weight that matches an item wins. Otherwise defaultIndex is
                    // used. That lookup requires a non-empty weight list.
                    val fallbackSelection = weightItems.findIndex(
                        DoubleMatchPredicate(answers.goalWeight)
                    )?.let { weightItems.get(it.toInt()) }
                        ?: weightItems.get(defaultIndex)
                    OptionGroup.GoalWeight(
                        listOf(
                            OnboardingStep.GoalWeightStep(
                                weightPicker = WeightPicker(
                                    weights = weightItems,
                                    selectedWeight = fallbackSelection
                                )
                            )
                        )
                    )
                }
            }
        }
    ).filterNotNull()

}
