/*
 * Two button models for a counter row, increment and decrement, each carrying an optional icon
 * resource and printing as INCREMENT or DECREMENT with that icon.
 */
package app.mealdetail

import app.mvp.ComponentModels

sealed class CounterButton(icon: Int?) : ComponentModels.ButtonModel(icon = icon) {
    data class IncrementButton(override var icon: Int?) : CounterButton(icon) {
        override fun toString(): String = "INCREMENT(icon=$icon)"
    }
    data class DecrementButton(override var icon: Int?) : CounterButton(icon) {
        override fun toString(): String = "DECREMENT(icon=$icon)"
    }
}
