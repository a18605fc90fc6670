package app.diary.items

/**
 * Mutable page contents; lists start empty and the button starts absent.
 */
data class NutrientPage(
    var progressBars: List<ProgressBar2> = listOf(),
    var textGroups: List<TextGroup> = listOf(),
    var button: PageButton? = null
)
