package app.nutrition.dashboard

/**
 * Page model held by ReportState.MACROS: calorie texts plus the pie chart.
 */
data class MacrosPage(
    val caloriesTitleText: CharSequence,
    val caloriesSubtitleText: CharSequence,
    val pieChart: PieChart
)
