/*
 * Holds only the date picker state for the copy-day action sheet.
 */
package app.diary.items

data class CopyDayActionSheetRow(val datePicker: DatePicker)
