/*
 * Groups a date picker and a meal picker into one copy action-sheet row.
 */
package app.diary.items

data class CopyActionSheetRow(val datePicker: DatePicker,
                              val mealPicker: MealPicker)
