/*
 * Holds a grid option's title text, isRow flag and icon value.
 */
package app.nutrition.dashboard

data class OptionCard(
    val titleText: CharSequence,
    val isRow: Boolean,
    val icon: Int)
