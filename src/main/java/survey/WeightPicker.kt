/*
 * Lists the weight choices and the chosen one, which is null when none is chosen.
 */
package survey

data class WeightPicker(val items: List<WeightPickerItem>, val selectedItem: WeightPickerItem?)
