/*
 * Holds the state of a meal-section row: calorie title and subtitle texts plus a pie chart.
 */
package app.logsummary

data class FenraNexRow(
    val caloriesTitleText: CharSequence,
    val caloriesSubtitleText: CharSequence,
    val pieChart: PieChart,
)
