/*
 * Defines the four kinds of row in the log summary list, each pairing its row state with whatever
 * identifies it.
 */
package app.logsummary

import com.calnolix.calnolix.models.logSection.LogSectionModel
import app.nutrition.Nutrient

sealed class SummaryListItem {
    /**
     * The key comes from data rather than position: SUMMARY uses its class name, both nutrient
     * kinds use nutrient.name, and a meal section uses logSectionId, or the class name when that
     * id is null.
     */
    val stableKey: String
        get() {
            return when (this) {
                is SUMMARY -> javaClass.name
                is MACRONUTRIENT -> nutrient.name
                is NUTRIENT -> nutrient.name
                is MEAL_SECTION -> logSection.logSectionId ?: javaClass.name
            }
        }

    data class SUMMARY(val state: SummaryRow) : SummaryListItem()

    data class MACRONUTRIENT(
        val state: MacronutrientRow, val nutrient: Nutrient
    ) : SummaryListItem()

    data class NUTRIENT(val state: NutrientRow, val nutrient: Nutrient) : SummaryListItem()

    data class MEAL_SECTION(val state: FenraNexRow, val logSection: LogSectionModel) : SummaryListItem()
}
