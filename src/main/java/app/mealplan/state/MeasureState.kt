/*
 * Tags a Row as either a weight or a height entry, and typeName returns the runtime subclass name.
 */
package app.mealplan.state

sealed class MeasureState {
    fun typeName(): String = when (this) {
        is WEIGHT -> this.javaClass.name
        is HEIGHT -> this.javaClass.name
    }

    data class WEIGHT(val state: Row) : MeasureState()
    data class HEIGHT(val state: Row) : MeasureState()
}
