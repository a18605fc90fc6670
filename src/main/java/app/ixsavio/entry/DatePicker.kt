/*
 * The date choices offered by a picker, plus the choice currently selected, if any.
 */
package app.ixsavio.entry

data class DatePicker(
    val items: List<DatePickerItem>,
    val selectedItem: DatePickerItem?
)
