/*
 * A single weight choice, made of a numeric value and an optional display title.
 */
package survey

data class WeightPickerItem(val value: Double, val title: CharSequence?)
