/*
 * One time picker choice: an integer value paired with its display title.
 */
package app.meltavo

data class TimePickerItem(val value: Int, val title: String)
