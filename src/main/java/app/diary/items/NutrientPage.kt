/*
 * Mutable nutrient page content: progress bars, text groups and an optional button.
 */
package app.diary.items

data class NutrientPage(
    var progressBars: List<NutrientProgressBar> = listOf(),
    var textGroups: List<NutrientTextGroup> = listOf(),
    var button: TitleItem? = null
)
