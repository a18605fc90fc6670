/*
 * Builds the view models for each screen of a question-by-question survey from the answers
 * collected so far: a progress header, a footer button and the option group for the current
 * question. The caller passes the current question, the remaining and full question lists, and the
 * answers, and reads strings through the held Context. buildOptions branches on the question and
 * returns either an empty list or a list with one group. The body type row rebuilds itself through
 * a callback that calls buildBodyTypeOptions again. The goal weight branch converts the starting
 * weight to pounds and the height to whole inches, asks DietCalculator for candidate weights and
 * picks which one starts selected.
 */
package survey

import android.content.Context
import android.text.method.DigitsKeyListener
import app.tier2.Tier as DietaryPreference
import app.model.unit.HeightUnitOption
import app.model.tier.Tier as ActivityLevel
import app.model.unit.WeightUnit
import app.model.value.TaggedValue
import app.mvp.ComponentModels
import app.nutrition2.DietCalculator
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
 * The Context is the only state held here; every method builds fresh models from its arguments and
 * loads its labels through this Context.
 */
class SurveyScreenFactory(
    private val context : Context
) {

    /**
     * Returns a group holding one body type step whose slider position and artwork both follow the
     * chosen tier. The order of bodyTypes sets the slider order, because the slider progress is
     * the tier's index in that list.
     */
    fun buildBodyTypeOptions(
        gender: TaggedValue,
        bodyTypes: List<Tier>,
        selectedBodyType: Tier?
    ) : OptionGroup.BODY_TYPE {
        // The selection is matched by equality against the supplied list, so a null selection or a
        // tier not in the list yields no match.
        val initialBodyTypeTag = bodyTypes.find { it == selectedBodyType }
            ?: Tier.TierThree
        // The slider uses the same tier as the artwork, so an absent or unmatched selection
        // also falls back to TierThree.
        val sliderProgressIndex = bodyTypes.indexOf(initialBodyTypeTag)
        // The slider runs from 0 to the last index. For example, if bodyTypes lists TierOne to
        // TierSix in order, the maximum is 5 and the TierThree fallback sits at progress 2.
        val sliderMax = bodyTypes.size - 1
        // A PrimaryValue gender uses the male artwork set, and any other TaggedValue uses the
        // female set. The inner when expressions have no else branch, so each one must name every
        // Tier case; adding a tier will not compile until art is added to both.
        val imageResourceId = when (gender) {
            is TaggedValue.PrimaryValue -> when (initialBodyTypeTag) {
                Tier.TierOne -> R.drawable.survey_graphic_body_type_male_color_1
                Tier.TierTwo -> R.drawable.survey_graphic_body_type_male_color_2
                Tier.TierThree -> R.drawable.survey_graphic_body_type_male_color_3
                Tier.TierFour -> R.drawable.survey_graphic_body_type_male_color_4
                Tier.TierFive -> R.drawable.survey_graphic_body_type_male_color_5
                Tier.TierSix -> R.drawable.survey_graphic_body_type_male_color_6
            }

            else -> when (initialBodyTypeTag) {
                Tier.TierOne -> R.drawable.survey_graphic_body_type_female_color_1
                Tier.TierTwo -> R.drawable.survey_graphic_body_type_female_color_2
                Tier.TierThree -> R.drawable.survey_graphic_body_type_female_color_3
                Tier.TierFour -> R.drawable.survey_graphic_body_type_female_color_4
                Tier.TierFive -> R.drawable.survey_graphic_body_type_female_color_5
                Tier.TierSix -> R.drawable.survey_graphic_body_type_female_color_6
            }
        }
        // Slider model built from the index and maximum computed above, so the slider and the
        // image always show the same tier.
        val seekbarProgress = SeekBar(
            progress = sliderProgressIndex,
            maxProgress = sliderMax
        )
        // The row's callback takes a slider position, looks up bodyTypes at that position and
        // calls this method again with the captured gender and list. It then takes the state of
        // the single BODY_TYPE step. For example, moving the slider to 4 returns a row with
        // progress 4 and the artwork for bodyTypes[4]. The position must lie within 0..sliderMax,
        // or get throws.
        return OptionGroup.BODY_TYPE(
            listOf(
                OnboardingStep.BODY_TYPE(
                    state = BodyTypeRow(
                        seekBar = seekbarProgress,
                        imageRes = imageResourceId
                    ) { bodyTypeProgress ->
                            // Rebuilds the row for the body type at the slider position
                            buildBodyTypeOptions(
                                gender,
                                bodyTypes,
                                bodyTypes.get(bodyTypeProgress)
                            ).items.mapNotNull { step ->
                                    (step as? OnboardingStep.BODY_TYPE)
                                }.first().state
                        },
                bodyType = initialBodyTypeTag
                )
            )
        )
    }

    /**
     * Builds the header: a progress title, a back button and the question's title and optional
     * subtitle. The priority argument only matters for the DEADLINE subtitle.
     */
    fun buildHeader(
        priority: Priority?,
        currentQuestion: SurveyUiState.Question,
        remainingQuestions: List<SurveyUiState.Question>,
        allQuestions: List<SurveyUiState.Question>
    ) : ProgressHeader {

        // The back-arrow drawable id is passed through the badgeCount parameter.
        val leftButtonConfig = ComponentModels.ButtonModel(
            badgeCount = R.drawable.common_arrow_back_extended
        )

        val questionCount = allQuestions.size
        // The answered count is the full count minus what remains. For example, 9 questions with 6
        // remaining gives the arguments "3" and "9" for the progress string.
        val answeredCount = questionCount - remainingQuestions.size

        val progressTitle = context.getString(
            R.string.macro_survey_header_progress_title,
            answeredCount.formatInt(),
            questionCount.formatInt()
        )

        // This when has no else branch, so a new Question value will not compile until it gets a
        // title here and a subtitle below.
        val titleText = when (currentQuestion) {
            SurveyUiState.Question.BODY_TYPE -> context.getString(R.string.macro_survey_header_title_body_type)
            SurveyUiState.Question.DIET_PREFERENCE -> context.getString(R.string.macro_survey_header_title_dietary_preference)
            SurveyUiState.Question.STARTING_WEIGHT -> context.getString(R.string.macro_survey_header_title_current_weight)
            SurveyUiState.Question.GENDER -> context.getString(R.string.macro_survey_header_title_gender)
            SurveyUiState.Question.GOAL_WEIGHT -> context.getString(R.string.macro_survey_header_title_goal_weight)
            SurveyUiState.Question.DEADLINE -> context.getString(R.string.macro_survey_header_title_deadline)
            SurveyUiState.Question.DIET_GOAL -> context.getString(R.string.macro_survey_header_title_diet_goal)
            SurveyUiState.Question.ACTIVITY_LEVEL -> context.getString(R.string.macro_survey_header_title_activity_level)
            SurveyUiState.Question.HEIGHT -> context.getString(R.string.macro_survey_header_title_height)
        }

        // Only the activity level, body type and deadline questions can show a subtitle; every
        // other question returns null.
        val subtitleText = when (currentQuestion) {
            SurveyUiState.Question.ACTIVITY_LEVEL -> context.getString(R.string.macro_survey_header_subtitle_activity_level)
            SurveyUiState.Question.BODY_TYPE -> context.getString(R.string.macro_survey_header_subtitle_body_type)

            SurveyUiState.Question.DIET_PREFERENCE,
            SurveyUiState.Question.STARTING_WEIGHT,
            SurveyUiState.Question.GENDER,
            SurveyUiState.Question.GOAL_WEIGHT,
            SurveyUiState.Question.HEIGHT,
            -> null

            // The deadline subtitle depends on the chosen goal. Low gets the muscle text and
            // Medium gets the fat text, which matches the labels buildOptions gives these
            // priorities. High, or no goal yet, shows no subtitle.
            SurveyUiState.Question.DEADLINE ->
                when (priority) {
                    Priority.Low -> context.getString(R.string.macro_survey_header_subtitle_deadline_muscle)
                    Priority.Medium -> context.getString(R.string.macro_survey_header_subtitle_deadline_fat)
                    else -> null
                }

            SurveyUiState.Question.DIET_GOAL -> null
        }

        // The progress title and button are always set, while the subtitle may be null.
        return ProgressHeader(
            progressTitleText = progressTitle,
            buttonLeft = leftButtonConfig,
            titleText = titleText,
            subtitleText = subtitleText
        )
    }

    /**
     * On the last question, when remainingQuestions is empty, the button reads Submit; otherwise
     * it reads Next. Both are uppercased with the device's default locale, so casing follows the
     * user's language rules.
     */
    fun buildFooter(
        remainingQuestions: List<SurveyUiState.Question>
    ): ComponentModels.ConfigurableItem =
        if (remainingQuestions.isEmpty())
            ComponentModels.ConfigurableItem(
                title = context.getString(R.string.common_submit).uppercase(Locale.getDefault())
            )
        else
            ComponentModels.ConfigurableItem(
                title = context.getString(R.string.common_next).uppercase(Locale.getDefault())
            )

    /**
     * Wraps the one branch result in a list and drops nulls. The list is empty when the branch
     * yields null, which happens for body type without a gender or goal weight with missing
     * inputs. Otherwise it holds exactly one group.
     */
    fun buildOptions(
        currentQuestion: SurveyUiState.Question,
        answers: SurveyUiState.Answers,
        bodyTypes: List<Tier>
    ) : List<OptionGroup> = listOf(
        when (currentQuestion) {
            // Six fixed rows, each selected only when the stored preference equals its level, so a
            // null answer leaves all unselected. The display order does not follow the Level
            // numbering: Level5 is shown third and Level3 fourth.
            SurveyUiState.Question.DIET_PREFERENCE -> {
                val selectedPref = answers.dietaryPreference
                OptionGroup.DIET_PREFERENCE(
                    listOf(
                        OnboardingStep.DIET_PREFERENCE(
                            state = OptionRow(
                                icon = R.drawable.common_icon_fish_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_low_fat),
                                isSelected = selectedPref == DietaryPreference.Level1
                            ),
                            dietaryPreference = DietaryPreference.Level1
                        ),
                        OnboardingStep.DIET_PREFERENCE(
                            state = OptionRow(
                                icon = R.drawable.common_icon_gluten_free_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_low_carb),
                                isSelected = selectedPref == DietaryPreference.Level2
                            ),
                            dietaryPreference = DietaryPreference.Level2
                        ),
                        OnboardingStep.DIET_PREFERENCE(
                            state = OptionRow(
                                icon = R.drawable.common_icon_paleo_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_paleo),
                                isSelected = selectedPref == DietaryPreference.Level5
                            ),
                            dietaryPreference = DietaryPreference.Level5
                        ),
                        OnboardingStep.DIET_PREFERENCE(
                            state = OptionRow(
                                icon = R.drawable.common_icon_vegan_bowl_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_vegan),
                                isSelected = selectedPref == DietaryPreference.Level3
                            ),
                            dietaryPreference = DietaryPreference.Level3
                        ),
                        OnboardingStep.DIET_PREFERENCE(
                            state = OptionRow(
                                icon = R.drawable.common_icon_carrot_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_vegetarian),
                                isSelected = selectedPref == DietaryPreference.Level4
                            ),
                            dietaryPreference = DietaryPreference.Level4
                        ),
                        OnboardingStep.DIET_PREFERENCE(
                            state = OptionRow(
                                icon = R.drawable.common_icon_bento_box_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_everything),
                                isSelected = selectedPref == DietaryPreference.Level6
                            ),
                            dietaryPreference = DietaryPreference.Level6
                        )
                    )
                )
            }
            SurveyUiState.Question.GENDER -> {
                val selectedGender = answers.gender
                // cardState is for the male card and cardState1 for the female card. With no
                // answer both show STANDARD. PrimaryValue selects the male card and unselects the
                // female one, and any other value does the reverse.
                val cardState = when (selectedGender) {
                    is TaggedValue.PrimaryValue -> GenderCard.CardState.SELECTED
                    null -> GenderCard.CardState.STANDARD
                    else -> GenderCard.CardState.UNSELECTED
                }
                val cardState1 = when (selectedGender) {
                    is TaggedValue.PrimaryValue -> GenderCard.CardState.UNSELECTED
                    null -> GenderCard.CardState.STANDARD
                    else -> GenderCard.CardState.SELECTED
                }
                // The step carries the current answer, which may be null, beside the two cards.
                // Each card carries the TaggedValue instance it stands for.
                OptionGroup.GENDER(
                    listOf(
                        OnboardingStep.GENDER(
                            state = GenderRow(
                                maleCard = GenderCard(
                                    imageRes = R.drawable.common_icon_man_color,
                                    titleText = context.getString(R.string.macro_survey_card_gender_title_male),
                                    config = cardState,
                                    gender = TaggedValue.PrimaryValue.instance
                                ),
                                femaleCard = GenderCard(
                                    imageRes = R.drawable.common_icon_woman_color,
                                    titleText = context.getString(R.string.macro_survey_card_gender_title_female),
                                    config = cardState1,
                                    gender = TaggedValue.SecondaryValue.instance
                                )
                            ),
                            gender = selectedGender
                        )
                    )
                )
            }
            // Four rows from TierOne to TierFour, in order, with the stored level marking at most
            // one as selected.
            SurveyUiState.Question.ACTIVITY_LEVEL -> {
                val selectedOption = answers.activityLevel
                OptionGroup.ACTIVITY_LEVEL(
                    listOf(
                        OnboardingStep.ACTIVITY_LEVEL(
                            state = OptionRow(
                                icon = R.drawable.common_icon_sleeping_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_low),
                                isSelected = selectedOption == ActivityLevel.TierOne
                            ),
                            activityLevel = ActivityLevel.TierOne
                        ),
                        OnboardingStep.ACTIVITY_LEVEL(
                            state = OptionRow(
                                icon = R.drawable.common_icon_walking_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_moderate),
                                isSelected = selectedOption == ActivityLevel.TierTwo
                            ),
                            activityLevel = ActivityLevel.TierTwo
                        ),
                        OnboardingStep.ACTIVITY_LEVEL(
                            state = OptionRow(
                                icon = R.drawable.common_icon_running_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_high),
                                isSelected = selectedOption == ActivityLevel.TierThree
                            ),
                            activityLevel = ActivityLevel.TierThree
                        ),
                        OnboardingStep.ACTIVITY_LEVEL(
                            state = OptionRow(
                                icon = R.drawable.common_icon_biking_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_very_high),
                                isSelected = selectedOption == ActivityLevel.TierFour
                            ),
                            activityLevel = ActivityLevel.TierFour
                        )
                    )
                )
            }
            // Medium is shown as burn fat, Low as build muscle and High as be healthier. The same
            // values drive the deadline subtitle and the goal weight's default selection.
            SurveyUiState.Question.DIET_GOAL -> {
                val selectedPriority = answers.goal
                OptionGroup.DIET_GOAL(
                    listOf(
                        OnboardingStep.DIET_GOAL(
                            state = OptionRow(
                                icon = R.drawable.common_icon_fire_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_burn_fat),
                                isSelected = selectedPriority == Priority.Medium
                            ),
                            dietGoal = Priority.Medium
                        ),
                        OnboardingStep.DIET_GOAL(
                            state = OptionRow(
                                icon = R.drawable.common_icon_flex_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_build_muscle),
                                isSelected = selectedPriority == Priority.Low
                            ),
                            dietGoal = Priority.Low
                        ),
                        OnboardingStep.DIET_GOAL(
                            state = OptionRow(
                                icon = R.drawable.common_icon_yoga_color,
                                titleText = context.getString(R.string.macro_survey_row_option_title_be_healthier),
                                isSelected = selectedPriority == Priority.High
                            ),
                            dietGoal = Priority.High
                        )
                    )
                )
            }
            // Offers 1 to 5 months, using the singular string for 1 and the plural string
            // otherwise. A row is selected only when a stored month count equals it, so a null
            // answer selects none.
            SurveyUiState.Question.DEADLINE -> {
                val selectedMonths = answers.deadlineMonths
                val monthChoices = listOf<Int>(1, 2, 3, 4, 5).map { month ->
                    OnboardingStep.DEADLINE(
                        state = OptionRow(
                                icon = null,
                                titleText = if (month > 1) {
                                context.getString(R.string.macro_survey_row_option_title_months, month.formatInt())
                            } else {
                                context.getString(R.string.macro_survey_row_option_title_month, month.formatInt())
                            }, isSelected = (selectedMonths != null) && (selectedMonths == month)
                        ),
                        months = month
                    )
                }
                OptionGroup.DEADLINE(monthChoices)
            }
            // Both unit buttons are always built, with the selected one flagged. The input fields
            // differ by unit: two fields for imperial, one for metric.
            SurveyUiState.Question.HEIGHT -> {
                val heightFeetValue = answers.heightFeet
                val heightInchesValue = answers.heightInches
                val heightCentimetersValue = answers.heightCentimeters
                val selectedUnit = answers.heightUnit
                val imperialSelected = (selectedUnit == HeightUnitOption.Imperial)
                val imperialButton = MeasurementUnit.IMPERIAL(
                    title = context.getString(R.string.macro_survey_button_unit_title_ft),
                    isSelected = imperialSelected
                )
                val metricButton = MeasurementUnit.METRIC(
                    title = context.getString(R.string.macro_survey_button_unit_title_cm),
                    isSelected = (selectedUnit == HeightUnitOption.Metric)
                )
                val measurementRowResult: MeasurementRow = run {
                    if (selectedUnit == HeightUnitOption.Imperial) {
                        // Imperial uses feet on the left with a Next return key, which leads to
                        // inches on the right with Done. Both fields accept only the digits 0 to
                        // 9, so values are whole numbers.
                        val feetStep = TextInputStep.HEIGHT_FEET(
                            value = heightFeetValue,
                            returnKey = app.mvp.ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyNext,
                            input = app.mvp.ComponentModels.TextFieldModel.InputType.NumberInputType,
                            listener = DigitsKeyListener.getInstance("0123456789"),
                            key = "height_feet"
                        )
                        val inchesStep = TextInputStep.HEIGHT_INCHES(
                            value = heightInchesValue,
                            returnKey = app.mvp.ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone,
                            input = app.mvp.ComponentModels.TextFieldModel.InputType.NumberInputType,
                            listener = DigitsKeyListener.getInstance("0123456789"),
                            key = "height_inches"
                        )
                        MeasurementRow(
                            editTextLeft = feetStep,
                            editTextRight = inchesStep,
                            buttonLeft = imperialButton,
                            buttonRight = metricButton,
                            editTextTitleRight = context.getString(R.string.macro_survey_button_unit_title_in),
                            editTextTitleLeft = context.getString(R.string.macro_survey_button_unit_title_ft)
                        )
                    } else if (selectedUnit == HeightUnitOption.Metric) {
                        // Each run block only returns its value. The centimetre field also accepts
                        // digits only and ends input with Done.
                        val cmStep = TextInputStep.HEIGHT_CENTIMETERS(
                            value = heightCentimetersValue,
                            returnKey = run {
                                ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone
                            },
                            input = run {
                                ComponentModels.TextFieldModel.InputType.NumberInputType
                            },
                            listener = run {
                                DigitsKeyListener.getInstance(
                                    "0123456789"
                                )
                            },
                            key = "height_centimeters"
                        )
                        // A null right field and title leave the metric row with a single input.
                        MeasurementRow(
                            editTextLeft = cmStep,
                            editTextRight = null,
                            buttonLeft = imperialButton,
                            buttonRight = metricButton,
                            editTextTitleRight = null,
                            editTextTitleLeft = context.getString(R.string.macro_survey_button_unit_title_cm)
                        )
                    } else {
                        // A height unit other than Imperial or Metric, such as no unit set, throws
                        // here. The HEIGHT question therefore needs heightUnit to be filled first.
                        kotlin.run { throw NoWhenBranchMatchedException() }
                    }
                }

                OptionGroup.HEIGHT(
                    listOf(
                        OnboardingStep.HEIGHT(
                            state = measurementRowResult
                        )
                    )
                )
            }
            // The body type artwork depends on gender. Without a gender answer the branch yields
            // null and buildOptions returns an empty list, while the stored body type may still be
            // null.
            SurveyUiState.Question.BODY_TYPE -> {
                val selectedGenderTag = answers.gender
                val selectedBodyType = answers.bodyType
                if (selectedGenderTag == null) {
                    null
                } else {
                    buildBodyTypeOptions(selectedGenderTag, bodyTypes, selectedBodyType)
                }
            }
            // The weight field allows digits plus '.' and ',', so a decimal value can be typed
            // with either separator. The text is parsed with parseDouble only in the goal weight
            // branch.
            SurveyUiState.Question.STARTING_WEIGHT -> {
                val weightTextValue = answers.startingWeight
                val selectedWeightUnit = answers.weightUnit
                // The when over WeightUnit has no else branch, so it covers Pounds and Kilograms;
                // the same unit sets which of the two buttons is selected.
                val titleText = when (selectedWeightUnit) {
                    WeightUnit.Pounds -> context.getString(R.string.macro_survey_button_unit_title_lbs)
                    WeightUnit.Kilograms -> context.getString(R.string.macro_survey_button_unit_title_kg)
                }
                OptionGroup.STARTING_WEIGHT(
                    listOf(
                        OnboardingStep.STARTING_WEIGHT(
                            state = MeasurementRow(
                                editTextLeft = TextInputStep.WEIGHT(
                                    value = weightTextValue,
                                    returnKey = ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone,
                                    input = ComponentModels.TextFieldModel.InputType.NumberInputType,
                                    listener = DigitsKeyListener.getInstance("0123456789.,"),
                                    key = "current_weight"
                                ),
                                editTextRight = null,
                                buttonLeft = MeasurementUnit.IMPERIAL(
                                    title = context.getString(R.string.macro_survey_button_unit_title_lbs),
                                    isSelected = (selectedWeightUnit == WeightUnit.Pounds)
                                ),
                                buttonRight = MeasurementUnit.METRIC(
                                    title = context.getString(R.string.macro_survey_button_unit_title_kg),
                                    isSelected = (selectedWeightUnit == WeightUnit.Kilograms)
                                ),
                                editTextTitleLeft = titleText,
                                editTextTitleRight = null
                            )
                        )
                    )
                )
            }
            // The candidate list is based on the starting weight text, not on the saved goal
            // weight. The saved goal weight is used only further down, to restore the selection.
            SurveyUiState.Question.GOAL_WEIGHT -> {
                val goalWeightText = answers.startingWeight
                val pickerUnit = answers.weightUnit
                val numericWeight = goalWeightText?.parseDouble()
                // The weight calculations work in pounds
                val convertedWeight = (pickerUnit to WeightUnit.Pounds).let { unitPair ->
                    when (unitPair as Pair<*, *>) {
                        (WeightUnit.Kilograms to WeightUnit.Pounds) -> numericWeight.multiply(2.20462)
                        (WeightUnit.Pounds to WeightUnit.Kilograms) -> numericWeight.divide(2.20462)
                        else -> numericWeight
                    }
                }
                // The height calculations work in whole inches
                val heightInInches = when (answers.heightUnit) {
                    // Imperial height is feet times 12 plus inches. For example, 5 ft 10 in gives
                    // 70.
                    HeightUnitOption.Imperial ->
                        (answers.heightFeet?.parseDouble()).multiply(12.0)
                            .add(answers.heightInches?.parseDouble())

                    // Centimetres are multiplied by 0.393701 because the pair is fixed as Metric
                    // to Imperial. For example, 178 cm gives 70.08, which toInt below truncates to
                    // 70.
                    HeightUnitOption.Metric -> {
                        val heightValue = answers.heightCentimeters?.parseDouble()
                        when ((HeightUnitOption.Metric to HeightUnitOption.Imperial) as Pair<*, *>) {
                            (HeightUnitOption.Imperial to HeightUnitOption.Metric) -> heightValue.divide(0.393701)
                            (HeightUnitOption.Metric to HeightUnitOption.Imperial) -> heightValue.multiply(0.393701)
                            else -> heightValue
                        }
                    }
                }?.toInt()

                // Every input DietCalculator needs must be present; otherwise the branch yields
                // null and the screen gets no group. The body type is the exception and is passed
                // even when null.
                if (
                    convertedWeight == null ||
                    answers.deadlineMonths == null ||
                    answers.goal == null ||
                    heightInInches == null ||
                    answers.gender == null
                ) {
                    null
                } else {
                    // The deadline month count is passed as trainingLevel. Weight is in pounds and
                    // height in whole inches, from the conversions above.
                    val weightList = DietCalculator.targetWeights(
                        currentWeight = convertedWeight,
                        trainingLevel = answers.deadlineMonths,
                        bodyType = answers.bodyType,
                        dietGoal = answers.goal,
                        height = heightInInches,
                        gender = answers.gender
                    )
                    // The calorie estimate takes the same inputs and is used only to pick the
                    // default index below.
                    val caloriesEstimate = DietCalculator.estimateCalories(
                        height = heightInInches,
                        currentWeight = convertedWeight,
                        trainingLevel = answers.deadlineMonths,
                        bodyType = answers.bodyType,
                        dietGoal = answers.goal,
                        gender = answers.gender
                    )
                    // For the Medium goal the default is the middle item, using integer division:
                    // 11 items give index 5 and 10 items give 4. For other goals it is the index
                    // findIndex returns for IntMatchPredicate with the estimate, or 0 if none,
                    // times 0.75 and truncated. For example, a match at 8 gives 6.
                    val defaultIndex = if (answers.goal == Priority.Medium) {
                        (weightList.size - 1) / 2
                    } else {
                        ((weightList.findIndex(
                            IntMatchPredicate(caloriesEstimate)
                        ) ?: 0) * 0.75).toInt()
                    }

                    // Each candidate becomes a picker item whose numeric value stays in pounds,
                    // while its label uses the chosen unit's value as a suffix.
                    val weightItems = weightList.map { weightValue ->
                        val displayValue = when (answers.weightUnit) {
                            // For kilograms the pounds value is divided by 2.20462 and rounded to
                            // a multiple of 0.1 before formatting. For example, 150 lb becomes
                            // 68.04 and shows as 68.0 in the formatDouble style.
                            WeightUnit.Kilograms -> weightValue
                                .toDouble()
                                .run {
                                    (WeightUnit.Pounds to WeightUnit.Kilograms).let { pair ->
                                        when (pair as Pair<*, *>) {
                                            (WeightUnit.Pounds to WeightUnit.Kilograms) -> this.divide(2.20462)
                                            (WeightUnit.Kilograms to WeightUnit.Pounds) -> this.multiply(2.20462)
                                            else -> this
                                        }
                                    }
                                }
                                .run {
                                    "${this?.let { it.roundToMultiple(0.1).formatDouble() }} ${answers.weightUnit.value}"
                                }
                            // Pounds are shown exactly as the calculator returned them, with no
                            // rounding.
                            WeightUnit.Pounds -> "$weightValue ${answers.weightUnit.value}"
                        }
                        // Because the value is kept in pounds whatever the label says, switching
                        // units changes only the label text.
                        WeightPickerItem(weightValue.toDouble(), displayValue)
                    }
                    // The item that matches the saved goal weight under DoubleMatchPredicate
                    // starts selected. If there is no match, or no goal weight has been saved, the
                    // item at the default index is selected instead.
                    val fallbackSelection = weightItems.findIndex(
                        DoubleMatchPredicate(answers.goalWeight)
                    )?.let { weightItems.get(it.toInt()) }
                        ?: weightItems.get(defaultIndex)
                    // One goal weight step holding all candidates and the chosen item.
                    OptionGroup.GOAL_WEIGHT(
                        listOf(
                            OnboardingStep.GOAL_WEIGHT(
                                state = WeightPicker(
                                    items = weightItems,
                                    selectedItem = fallbackSelection
                                )
                            )
                        )
                    )
                }
            }
        }
    ).filterNotNull()

}
