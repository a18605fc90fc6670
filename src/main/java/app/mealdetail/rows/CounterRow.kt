/*
 * Serializable model for a counter row: an optional title plus increment and decrement button
 * models.
 */
package app.mealdetail.rows

import app.mealdetail.rows.QuantityButton.DecrementButton
import app.mealdetail.rows.QuantityButton.IncrementButton
import java.io.Serializable

data class CounterRow(
    var title: String?,
    var incrementButton: IncrementButton,
    var decrementButton: DecrementButton
): Serializable
