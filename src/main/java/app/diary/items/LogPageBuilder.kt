/*
 * Builds the pages of the diary log's swipeable header from the day's food, meal and exercise
 * entries and an optional nutrition target. `buildLogPage` totals the entries once, then derives
 * every title and ring or bar value from those totals. It always adds a calorie summary page, and
 * adds nutrient pages only when a target exists. It then picks the page to focus. When the target
 * is null, the summary shows "---" placeholders, no nutrient pages are made, and every button asks
 * the user to create a plan.
 */
package app.diary.items

import android.content.Context
import app.nutrition.Nutrient
import app.nutrition3.NutritionTotals
import app.prefs.PreferenceStore
import app.search.formatInt
import app.util.ListUtils
import app.util.ValidationUtils
import app.util.roundToMultiple
import app.util2.subtractAmounts
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import kotlin.math.abs

class LogPageBuilder(private val context: Context) {

    /**
     * One totals calculator is created per builder and reused by every `buildLogPage` call.
     */
    private val _totalsCalculator = NutritionTotals(1)

    fun buildLogPage(
        logNutrients: List<Nutrient>,
        foodEntries: List<FoodEntryModel>,
        mealEntries: List<MealEntryModel>,
        exerciseEntries: List<ExerciseEntryModel>,
        nutritionTarget: NutritionTargetModel?,
        lastSelectedItem: ContentState?
    ): FocusableList.MAIN {
        // Total entries
        val selectedFoodNutrition = _totalsCalculator.totalFoodAndMealNutrients(foodEntries, mealEntries)
        // Burned calories come only from exercise entries and never reduce the eaten total or the
        // remaining figure.
        val selectedExerciseNutrition = _totalsCalculator.totalExerciseNutrients(exerciseEntries)
        val targetNutrition = nutritionTarget?.nutrients ?: emptyMap()

        // Map data
        val hasNutritionTarget = nutritionTarget != null
        // Page order matters for focusing: the summary is always at index 0 and nutrient pages
        // follow it in `logNutrients` order.
        var items = ArrayList<ContentState>()

        // Top Summary
        val leftTitle = 
            if (hasNutritionTarget) formatInt((selectedFoodNutrition[Nutrient.CALORIES]?.let { it.roundToMultiple(1.0) } ?: 0.0).toInt()) 
            else "---"    // Eaten
        // The sign of the calorie entry in this map chooses between the "over" and "left"
        // subtitles below, while the title shows only its absolute value. For example, a target of
        // 2000 with 2300 eaten shows "300" with the "over" subtitle.
        val diffMap = targetNutrition.subtractAmounts(selectedFoodNutrition)
        val rightTitle = 
            if (hasNutritionTarget) formatInt(abs(diffMap[Nutrient.CALORIES]?.let { it.roundToMultiple(1.0) } ?: 0.0).toInt()) 
            else "---"    // Target - Eaten
        val middleTitle = 
            if (hasNutritionTarget) formatInt((selectedExerciseNutrition[Nutrient.CALORIES]?.let { it.roundToMultiple(1.0) } ?: 0.0).toInt()) 
            else "---"    // Burned
        val middleSubtitle = context.getString(R.string.log_page_subtitle_eaten)
        val rightSubtitle = 
            if ((diffMap[Nutrient.CALORIES] ?: 0.0) < 0.0) context.getString(R.string.log_page_subtitle_cals_over) ?: "--" 
            else context.getString(R.string.log_page_subtitle_cals_left) ?: "--"
        val rightCalorieSubtitle = context.getString(R.string.log_page_subtitle_burned)
        val calorieFilledPercentage = calculatePercentage(selectedFoodNutrition, targetNutrition, Nutrient.CALORIES, hasNutritionTarget)
        val calorieOverFillPercentage = calculateOverFill(selectedFoodNutrition, targetNutrition, Nutrient.CALORIES, hasNutritionTarget, 1.05)
        // On screen, eaten is on the left, remaining or over is in the middle and burned is on the
        // right, so the local title names do not match the slots they fill.
        val summaryPageItem = ContentState.SUMMARY(
            viewModel = SummaryPage(
                titleLeft = leftTitle,
                subtitleLeft = middleSubtitle,
                titleMiddle = rightTitle,
                subtitleMiddle = rightSubtitle,
                titleRight = middleTitle,
                subtitleRight = rightCalorieSubtitle,
                mainRingProgress = calorieFilledPercentage,
                overRingProgress = calorieOverFillPercentage,
                button = createButton(nutritionTarget)
            )
        )
        items.add(summaryPageItem)

        // Nutrient Pages
        if (hasNutritionTarget) {
            // Nutrients are split three per page, so seven nutrients give pages of 3, 3 and 1.
            val createdNutrientPages = logNutrients.chunked(3).map { chunk ->
                val progressBars = chunk.map { nutrient ->
                    val attainedAmount = selectedFoodNutrition[nutrient]?.let { it.roundToMultiple(1.0).toInt() } ?: 0
                    val targetAmount = targetNutrition[nutrient]?.let { it.roundToMultiple(1.0).toInt() } ?: 0
                    NutrientProgressBar(
                        titleLeft = nutrient.getLocalizedName(context).uppercase(),
                        titleRight = "$attainedAmount${nutrient.unit} / $targetAmount${nutrient.unit}",
                        mainBarProgress = calculatePercentage(selectedFoodNutrition, targetNutrition, nutrient, hasNutritionTarget),
                        overBarProgress = calculateOverFill(selectedFoodNutrition, targetNutrition, nutrient, hasNutritionTarget, 1.1)
                    )
                }

                // Each text group shows the eaten amount with a short uppercase label. Nutrients
                // without a dedicated short string fall back to their localized name.
                val textGroups = chunk.map { nutrient ->
                    NutrientTextGroup(
                        title = "${selectedFoodNutrition[nutrient]?.let { it.roundToMultiple(1.0).toInt() } ?: 0}${nutrient.unit}",
                        subtitle = when (nutrient) {
                            Nutrient.CALORIES -> context.getString(R.string.nutrient_cals)
                            Nutrient.PROTEIN -> context.getString(R.string.nutrient_pro)
                            Nutrient.CARBOHYDRATE -> context.getString(R.string.nutrient_carbs)
                            Nutrient.FAT -> context.getString(R.string.nutrient_fat)
                            Nutrient.FIBER -> context.getString(R.string.nutrient_fib)
                            Nutrient.SUGAR -> context.getString(R.string.nutrient_sug)
                            Nutrient.SODIUM -> context.getString(R.string.nutrient_sod)
                            Nutrient.POTASSIUM -> context.getString(R.string.nutrient_pot)
                            Nutrient.CHOLESTEROL -> context.getString(R.string.nutrient_chol)
                            Nutrient.VITAMIN_A -> context.getString(R.string.nutrient_vit_a)
                            Nutrient.VITAMIN_C -> context.getString(R.string.nutrient_vit_c)
                            Nutrient.CALCIUM -> context.getString(R.string.nutrient_cal)
                            else -> nutrient.getLocalizedName(context)
                        }?.uppercase()
                    )
                }

                // Every nutrient page carries the same button as the summary page.
                return@map ContentState.NUTRIENT(
                    viewModel = NutrientPage(
                        progressBars = progressBars,
                        textGroups = textGroups,
                        button = createButton(nutritionTarget)
                    )
                )
            }

            items.addAll(createdNutrientPages)
        }

        // Scroll to the last item
        val lastSelectedIndex = PreferenceStore.getValue(PreferenceStore.PreferenceKey.LastSelectedLogPageIndexKey) ?: 0
        // The first page whose type name matches the previously selected item wins. Because all
        // nutrient pages share one type, this lands on the first nutrient page. With no match, the
        // stored preference index is used, and with no stored value, page 0.
        val scrollIndex = ListUtils.indexOfFirstOrNull(items) { it.typeName() == lastSelectedItem?.typeName() }
            ?: lastSelectedIndex
    
        return FocusableList.MAIN(
            pages = items,
            focusedIndex = scrollIndex
        )
    }

    //------------------------------------------------------------------------------------------------------
    // Create main button
    //------------------------------------------------------------------------------------------------------
    fun createButton(
        nutritionTarget: NutritionTargetModel?
    ): TitleItem {
        // A null target gives a survey button to create a plan; any target gives a summary button.
        return if (nutritionTarget == null) {
            TitleItem.SURVEY(title = context.getString(R.string.log_page_button_title_create_plan))
        } else {
            return TitleItem.SUMMARY(title = context.getString(R.string.log_page_button_title_summary))
        }
    }

    // Share of the target reached, capped at 100
    private fun calculatePercentage(
        amounts: Map<Nutrient, Double>,
        targets: Map<Nutrient, Double>,
        nutrient: Nutrient,
        hasNutritionTarget: Boolean
    ): Double {
        if (!hasNutritionTarget) return 0.0
        val amount = amounts[nutrient] ?: 0.0
        val target = targets[nutrient]
        // A missing, zero or negative target yields 0 rather than dividing by it. For example,
        // 1500 eaten of a 2000 target gives 75.0, and 2500 gives 100.0.
        if (target == null || target <= 0.0) return 0.0
        val ratio = amount / target
        return if (ratio > 1.0) 100.0 else ratio * 100.0
    }

    // Percentage above the target, only once the amount exceeds target * tolerance
    private fun calculateOverFill(
        amounts: Map<Nutrient, Double>,
        targets: Map<Nutrient, Double>,
        nutrient: Nutrient,
        hasNutritionTarget: Boolean,
        tolerance: Double
    ): Double {
        if (!hasNutritionTarget) return 0.0
        val amount = amounts[nutrient] ?: 0.0
        val target = targets[nutrient]
        if (target == null || target <= 0.0) return 0.0
        val overFill = (amount - target) / target
        // The over ring stays empty inside the tolerance band. With a 2000 target and tolerance
        // 1.05, 2080 eaten gives 0, while 2200 eaten exceeds 2100 and gives 10.0.
        if (overFill <= 0.0 || amount <= target * tolerance) return 0.0
        return overFill * 100.0
    }
}
