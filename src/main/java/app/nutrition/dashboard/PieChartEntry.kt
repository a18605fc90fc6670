package app.nutrition.dashboard

import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.ui.theme.ThemeColor

/**
 * nutrient.name goes to ChartEntryValue. value is passed up but not overridden.
 */
data class PieChartEntry(
    val value: Float,
    override val formattedValue: CharSequence,
    override val percentageValue: Float,
    override val descriptionText: CharSequence,
    override val color: ThemeColor,
    val nutrient: Nutrient
) : ComponentModels.ChartEntryValue(value, formattedValue, percentageValue, descriptionText, color, nutrient.name)
