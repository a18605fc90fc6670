/*
 * A list of date choices plus a selected item, which may be null when nothing is selected.
 */
package app.diary.items

data class DatePicker(val items: List<DatePickerItem>,
                      val selectedItem: DatePickerItem?)
