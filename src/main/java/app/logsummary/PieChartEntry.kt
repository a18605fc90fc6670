package app.logsummary

import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.ui.theme.ThemeColor

/**
 * ChartEntryValue gets the nutrient's name as its last argument, not the Nutrient; value is not
 * overridden.
 */
data class PieChartEntry(
    val value: Float,
    override val formattedValue: CharSequence,
    override val percentageValue: Float,
    override val descriptionText: CharSequence,
    override val color: ThemeColor,
    val nutrient: Nutrient,
) : ComponentModels.ChartEntryValue(
    value,
    formattedValue,
    percentageValue,
    descriptionText,
    color,
    nutrient.name
)
