/*
 * Pairs each diary page kind with the page model it displays.
 */
package app.diary.items

sealed class ContentState {

    data class SUMMARY(val viewModel: SummaryPage) : ContentState()
    data class NUTRIENT(val viewModel: NutrientPage) : ContentState()

    /**
     * Yields the concrete subclass's JVM class name, which is the same for every instance of one
     * kind whatever model it wraps.
     */
    fun typeName(): String {
        return when (this) {
            is SUMMARY -> SUMMARY::class.java.name
            is NUTRIENT -> NUTRIENT::class.java.name
        }
    }
}
