/*
 * The choices of a time picker and the selected one, which is null when nothing is chosen.
 */
package app.meltavo

data class TimePicker(val items: List<TimePickerItem>, val selectedItem: TimePickerItem?)
