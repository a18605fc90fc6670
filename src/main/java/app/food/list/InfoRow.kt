/*
 * Immutable info row pairing a title with an integer icon.
 */
package app.food.list

data class InfoRow(
    val titleText: CharSequence,
    val icon: Int,
)
