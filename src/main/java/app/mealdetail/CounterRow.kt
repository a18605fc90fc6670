/*
 * Data for a counter row: optional title and subtitle texts plus one increment and one decrement
 * button.
 */
package app.mealdetail

data class CounterRow(
    var titleText: String?,
    var subtitleText: String?,
    var incrementButton: CounterButton.IncrementButton,
    var decrementButton: CounterButton.DecrementButton
)
