/*
 * Pairs a card's title text with an integer icon value.
 */
package app.options

data class OptionCard(
    val titleText: CharSequence,
    val icon: Int
)
