/*
 * A selectable row with an optional integer icon, a title and a selected flag.
 */
package survey

data class OptionRow(val icon: Int?, val titleText: CharSequence, val isSelected: Boolean)
