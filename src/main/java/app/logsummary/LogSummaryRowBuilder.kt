/*
 * Turns a day's log (sections, food, meal and exercise entries, and an optional nutrition target)
 * into summary sections for one of two tabs, and builds the tab bar's selection model. buildRows
 * totals nutrients through the shared calculator. From those totals it builds per-section meal
 * rows with macro pie charts, a calorie summary row with ring progress, macronutrient progress
 * bars and a full nutrient list. Every block is built on each call; the selected tab only decides
 * which blocks are returned.
 */
package app.logsummary

import android.content.Context
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.nutrition3.NutritionTotals
import app.search.formatDouble
import app.search.formatInt
import app.ui.theme.ThemeColor
import app.util.ListUtils
import app.util.ValidationUtils
import app.util.roundToMultiple
import app.util2.roundAmounts
import app.util2.scaleAmounts
import app.util2.subtractAmounts
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Builds the summary sections shown for a day's log.
 */
class LogSummaryRowBuilder(val context: Context) {

    /**
     * Shared by every buildRows call; it totals food, meal and exercise nutrients into maps keyed
     * by Nutrient.
     */
    val calculator = NutritionTotals(1)

    /**
     * For MEALS this returns only the per-section meal blocks; for NUTRIENTS it returns the
     * summary, macronutrient and nutrient blocks, in that order. With no target, targetMap is
     * empty, so target-based figures fall back to "---" or 0.
     */
    fun buildRows(
        logSections: List<LogSectionModel>,
        foodEntries: List<FoodEntryModel>,
        mealEntries: List<MealEntryModel>,
        exerciseEntries: List<ExerciseEntryModel>,
        target: NutritionTargetModel?,
        selectedTabBarItem: LogSummaryTab,
        isCompact: Boolean
    ): List<SummarySection> {
        val totals = calculator.totalFoodAndMealNutrients(foodEntries, mealEntries)
        val exerciseTotals = calculator.totalExerciseNutrients(exerciseEntries)
        val targetMap = target?.nutrients.orEmpty()

        // Entries are matched to log sections by meal type label. Entries with no meal type go
        // under the null key and join any section whose meal type is also null. Entries whose
        // label matches no section appear in no meal block, though they still count in the day
        // totals.
        val mealEntriesByType = mealEntries.groupBy { it.mealType?.label }
        val foodEntriesByType = foodEntries.groupBy { it.mealType?.label }

        val fenraNexRows = logSections.map { section ->
            val mealEntriesInSection = mealEntriesByType[section.mealType?.label].orEmpty()
            val foodEntriesInSection = foodEntriesByType[section.mealType?.label].orEmpty()
            val sectionTotals = calculator.totalFoodAndMealNutrients(foodEntriesInSection, mealEntriesInSection)
            val calories = sectionTotals[Nutrient.CALORIES]?.roundToInt()?.formatInt() ?: "0"
            // Missing section totals fall back to 1 for calories and 0 for each macro, so an empty
            // section still yields three chart entries.
            val totalCalories = sectionTotals[Nutrient.CALORIES]?.toFloat() ?: 1f
            val protValue = sectionTotals[Nutrient.PROTEIN]?.toFloat() ?: 0f
            val carbValue = sectionTotals[Nutrient.CARBOHYDRATE]?.toFloat() ?: 0f
            val fatValue = sectionTotals[Nutrient.FAT]?.toFloat() ?: 0f

            // totalWidth and totalWeight are passed to ScaleUtil.scaleValue for protein and
            // carbohydrate; fat passes 9 in place of totalWeight.
            val totalWidth = 100f
            val totalWeight = 4f

            val pieChartEntries = listOf(
                PieChartEntry(
                    amount = protValue,
                    formattedAmount = ValueFormatter.formatWithUnit(protValue, StringBuilder(), Nutrient.PROTEIN),
                    percentageValue = ScaleUtil.scaleValue(protValue, totalWeight, totalCalories, totalWidth),
                    label = Nutrient.PROTEIN.fullName.uppercase(),
                    entryColor = ThemeColor.ResourceColor(R.color.primary_70pc),
                    nutrient = Nutrient.PROTEIN
                ),
                PieChartEntry(
                    amount = carbValue,
                    formattedAmount = ValueFormatter.formatWithUnit(carbValue, StringBuilder(), Nutrient.CARBOHYDRATE),
                    percentageValue = ScaleUtil.scaleValue(carbValue, totalWeight, totalCalories, totalWidth),
                    label = NutrientLabels.upperLabel(Nutrient.CARBOHYDRATE, "this as java.lang.String).toUpperCase()"),
                    entryColor = ThemeColor.ResourceColor(R.color.primary_40pc),
                    nutrient = Nutrient.CARBOHYDRATE
                ),
                PieChartEntry(
                    amount = fatValue,
                    formattedAmount = ValueFormatter.formatWithUnit(fatValue, StringBuilder(), Nutrient.FAT),
                    percentageValue = ScaleUtil.scaleValue(fatValue, 9f, totalCalories, totalWidth),
                    label = NutrientLabels.upperLabel(Nutrient.FAT, "this as java.lang.String).toUpperCase()"),
                    entryColor = ThemeColor.ResourceColor(R.color.primary_25pc),
                    nutrient = Nutrient.FAT
                )
            )

            val sectionRow = FenraNexRow(
                caloriesTitleText = calories,
                caloriesSubtitleText = Nutrient.CALORIES.fullName.uppercase(),
                pieChart = PieChart(entries = pieChartEntries, config = ComponentModels.EntryList.EntryListState.STANDARD)
            )
            // Each log section yields one MEAL_SECTION holding a single item, titled by the
            // section's title, in the order of logSections.
            SummarySection.MEAL_SECTION(
                items = listOf(SummaryListItem.MEAL_SECTION(sectionRow, section)),
                title = section.sectionTitle
            )
        }

        // When no target is set, all three headline figures show "---", calories burned included.
        val targetSet = target != null
        val calsConsumed = if (targetSet) {
            (totals[Nutrient.CALORIES]?.let { it.roundToMultiple(1.0) } ?: 0.0).toInt().formatInt()
        } else "---"
        // Shown as an absolute value, so the subtitle below is what tells over from under.
        // Example: if the calorie difference comes out -200, the figure reads 200 and the "over"
        // subtitle is chosen.
        val calsRemaining = if (targetSet) {
            abs(
                targetMap.subtractAmounts(totals)[Nutrient.CALORIES]
                    ?.let { it.roundToMultiple(1.0) } ?: 0.0
            ).toInt().formatInt()
        } else "---"
        val calsBurned = if (targetSet) {
            (exerciseTotals[Nutrient.CALORIES]?.let { it.roundToMultiple(1.0) } ?: 0.0).toInt().formatInt()
        } else "---"

        val subtitleConsumed = context.getString(R.string.log_summary_row_subtitle_eaten)
        val remaining = targetMap.subtractAmounts(totals)[Nutrient.CALORIES] ?: 0.0
        // A negative difference picks the "over" subtitle; zero, a positive difference or a
        // missing calorie entry (read as 0) picks the "left" one.
        val subtitleRemaining = if (remaining < 0) {
            context.getString(R.string.log_summary_row_subtitle_cals_over) ?: "--"
        } else {
            context.getString(R.string.log_summary_row_subtitle_cals_left) ?: "--"
        }
        val subtitleBurned = context.getString(R.string.log_summary_row_subtitle_burned)

        // Percent of the calorie target eaten, capped at 100; a missing, zero or negative target
        // gives 0. Example: 1500 eaten of 2000 gives 75.0, and 2500 of 2000 gives 100.0.
        val consumedPercentage = if (!targetSet) 0.0
            else totals[Nutrient.CALORIES]?.let { consumed ->
                targetMap[Nutrient.CALORIES]?.takeIf { it > 0 }?.let { min(100.0, consumed / it * 100) }
            } ?: 0.0

        // The over ring stays at 0 until intake passes 105% of the target, then shows the whole
        // overage, not just the part above 5%. Example: with a target of 2000, eating 2100
        // (exactly 105%) gives 0 and eating 2200 gives 10.0.
        val overagePercentage = if (!targetSet) 0.0
            else totals[Nutrient.CALORIES]?.let { consumed ->
                targetMap[Nutrient.CALORIES]?.takeIf { it > 0 }?.let { target ->
                    val overPercentage = (consumed - target) / target
                    if (overPercentage > 0 && consumed > 1.05 * target) {
                        overPercentage * 100
                    } else 0.0
                }
            } ?: 0.0

        val summaryRow = SummaryRow(
            titleLeft = calsConsumed,
            subtitleLeft = subtitleConsumed,
            titleMiddle = calsRemaining,
            subtitleMiddle = subtitleRemaining,
            titleRight = calsBurned,
            subtitleRight = subtitleBurned,
            mainRingProgress = consumedPercentage,
            overRingProgress = overagePercentage
        )
        val summaryBlock = SummarySection.SUMMARY(
            items = listOf(SummaryListItem.SUMMARY(summaryRow))
        )

        // This fixed list sets the order of the macronutrient rows.
        val macroNutrients = listOf(Nutrient.PROTEIN, Nutrient.CARBOHYDRATE, Nutrient.FAT)
        val macroItems = macroNutrients.map { nutrient ->
            val consumed = totals[nutrient]?.let { it.roundToMultiple(1.0) }?.toInt() ?: 0
            val targetValue = targetMap[nutrient]?.let { it.roundToMultiple(1.0) }?.toInt() ?: 0
            val label = "$consumed${nutrient.unit} / $targetValue${nutrient.unit}"
            val progressBar = NutrientProgressBar(
                titleLeft = nutrient.getLocalizedName(context).uppercase(),
                titleRight = label,
                mainBarProgress = totals[nutrient]?.let { consumed ->
                    targetMap[nutrient]?.takeIf { it > 0 }?.let { min(100.0, consumed / it * 100) }
                } ?: 0.0,
                overBarProgress = totals[nutrient]?.let { consumed ->
                    targetMap[nutrient]?.takeIf { it > 0 }?.let { target ->
                        val overPercentage = (consumed - target) / target
                        if (overPercentage > 0 && consumed > 1.10 * target) {
                            overPercentage * 100
                        } else 0.0
                    }
                } ?: 0.0
            )
            val item = MacronutrientRow(progressBar = progressBar)
            SummaryListItem.MACRONUTRIENT(item, nutrient = nutrient)
        }
        val macronutrientBlock = SummarySection.MACRONUTRIENTS(macroItems)

        // Every Nutrient value gets an entry, defaulting to 0, so the list shows all nutrients
        // even on an empty day.
        val allNutrientsTotal = Nutrient.values().associateWith { totals[it] ?: 0.00 }
        val scaledAmounts = allNutrientsTotal.scaleAmounts(1.0)
        val roundedAmounts = scaledAmounts.roundAmounts(0.1)
        // Sorting by the enum keys sets the row order by declaration order; amounts are read back
        // through the lookups below.
        val scaledTotals = roundedAmounts.toSortedMap()
        val nutrientItems = scaledTotals.map { (nutrient, _) ->
            val unit = nutrient.unit
            // Fat takes its title from a string resource; every other non-calorie nutrient uses
            // fullName and the 0.1-rounded amount. In non-compact mode every nutrient except
            // calories, fat and protein is locked; in compact mode none are.
            val item = when (nutrient) {
                // Calories are shown from the scaled amounts, rounded to a whole number
                Nutrient.CALORIES -> NutrientRow(
                    titleLeft = nutrient.fullName.capitalize(),
                    titleRight = scaledAmounts[nutrient]?.roundToInt()?.formatInt()?.let { it + unit },
                    isLocked = false
                )
                Nutrient.FAT -> NutrientRow(
                    titleLeft = context.getString(R.string.nutrient_total_fat),
                    titleRight = roundedAmounts[nutrient]?.formatDouble()?.let { it + unit },
                    isLocked = false
                )
                else -> NutrientRow(
                    titleLeft = nutrient.fullName,
                    titleRight = roundedAmounts[nutrient]?.formatDouble()?.let { it + unit },
                    isLocked = !isCompact && nutrient != Nutrient.PROTEIN
                )
            }
            SummaryListItem.NUTRIENT(item, nutrient = nutrient)
        }
        val nutrientBlock = SummarySection.NUTRIENTS(nutrientItems)

        return when (selectedTabBarItem) {
            is LogSummaryTab.MEALS -> fenraNexRows
            is LogSummaryTab.NUTRIENTS -> listOf(
                summaryBlock,
                macronutrientBlock,
                nutrientBlock
            )
        }
    }

    /**
     * Tabs are always listed NUTRIENTS then MEALS. If findIndex finds no item with the selected
     * tab's typeName, index 0 (NUTRIENTS) is selected.
     */
    fun buildTabBar(selectedTab: LogSummaryTab?): ComponentModels.SelectionModel<LogSummaryTab> {
        val listItems = listOf(
            LogSummaryTab.NUTRIENTS(
                title = context.getString(R.string.log_summary_tab_bar_title_nutrients)
            ),
            LogSummaryTab.MEALS(
                title = context.getString(R.string.log_summary_tab_bar_title_meals)
            )
        )
        // Matching by typeName rather than by instance lets a previously held tab select the
        // freshly built item with the same type.
        val selectedIndex = ListUtils
            .findIndex(listItems) { it.typeName() == selectedTab?.typeName() }
            ?: 0
        return ComponentModels.SelectionModel(listItems, selectedIndex)
    }
}
