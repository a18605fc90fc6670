package app.nutrition.dashboard

/**
 * Page model held by ReportState.MacrosState: calorie texts plus the pie chart.
 */
data class MacrosPage(
    val caloriesTitleText: CharSequence,
    val caloriesSubtitleText: CharSequence,
    val pieChart: PieChart
)
