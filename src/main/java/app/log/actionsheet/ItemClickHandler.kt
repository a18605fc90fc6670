/*
 * Click listener shared by the date and meal pickers of a DateMealPickerRow: the clicked position
 * is looked up in the owner's picker items and the item is sent to the owner's listener with its
 * action sheet item.
 */
package app.log.actionsheet

import app.diary.items.DatePickerItem
import app.diary.items.MealPickerItem
import app.ui.ItemClickListener

internal class ItemClickHandler(private val owner: DateMealPickerRow, private val type: Int) : ItemClickListener {
    override fun onItemClick(position: Int) {
        // type 0 handles the date picker, any other value the meal picker
        when (type) {
            0 -> {
                // Position must be a valid index into the items, or the lookup throws.
                val item: DatePickerItem = owner.state.datePicker.items[position]
                owner.listener.onDateSelected(item, owner.actionSheetItem)
            }
            else -> {
                val item: MealPickerItem = owner.state.mealPicker.items[position]
                owner.listener.onMealSelected(item, owner.actionSheetItem)
            }
        }
    }

}
