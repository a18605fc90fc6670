/*
 * Choices offered for picking a meal section, plus the current selection.
 */
package app.diary.items

data class MealPicker(
    val items: List<MealPickerItem>,
    val selectedItem: MealPickerItem?
)
