/*
 * Increment and decrement buttons pass their icon to ButtonModel; as data classes, two buttons of
 * one kind are equal when their icons match.
 */
package app.mealdetail.rows

import app.mvp.ComponentModels.ButtonModel

sealed class QuantityButton(icon: Int?) : ButtonModel(icon = icon) {
    data class IncrementButton(override var icon: Int?) : QuantityButton(icon)
    data class DecrementButton(override var icon: Int?) : QuantityButton(icon)
}
