/*
 * One pie chart slice that forwards its amount, texts, percentage and color to
 * ComponentModels.ChartEntryValue.
 */
package app.logsummary

import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.ui.theme.ThemeColor

/**
 * The parent receives only nutrient.name as its last argument, while this class also keeps the
 * whole Nutrient for callers.
 */
data class PieChartEntry(
    val amount: Float,
    val formattedAmount: CharSequence,
    val percentageValue: Float,
    val label: CharSequence,
    val entryColor: ThemeColor,
    val nutrient: Nutrient,
) : ComponentModels.ChartEntryValue(
    amount,
    formattedAmount,
    percentageValue,
    label,
    entryColor,
    nutrient.name
)
