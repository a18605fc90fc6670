package app.nutrition.dashboard

import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.ui.theme.ThemeColor

/**
 * nutrient.name goes to ChartEntryValue as its id.
 */
data class PieChartEntry(
    val amount: Float,
    val formattedAmount: CharSequence,
    val percentageValue: Float,
    val label: CharSequence,
    val entryColor: ThemeColor,
    val nutrient: Nutrient
) : ComponentModels.ChartEntryValue(amount, formattedAmount, percentageValue, label, entryColor, nutrient.name)
