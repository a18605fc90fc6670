/*
 * Shows two side-by-side wheel pickers, one of dates and one of meals, built from the picker lists
 * in the CopyActionSheetRow state. bind fills each wheel with its item titles and scrolls it to
 * the selected item. It also forwards each pick, together with the MealLogAction, to the
 * PickerListener. Colours and text size are applied later by the two layout listeners, which read
 * the wheel fields assigned in bind.
 */
package app.log.actionsheet

import app.actionsheet.ActionSheetItem
import app.diary.items.CopyActionSheetRow
import app.diary.items.DatePickerItem
import app.diary.items.MealLogAction
import app.diary.items.MealPickerItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.util.ListUtils
import com.calnolix.calnolix.R
import com.weigan.loopview.LoopView
import java.util.Objects

class DateMealPickerRow(
    val state: CopyActionSheetRow,
    val actionSheetItem: MealLogAction,
    val listener: PickerListener
) : ActionSheetItem(actionSheetItem) {

    /**
     * Assigned in bind and read later by the layout listeners, so neither wheel field may be read
     * before bind has run.
     */
    lateinit var datePickerView: LoopView
    lateinit var mealPickerView: LoopView

    override fun getLayout() = R.layout.log_action_sheet_row_copy

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        datePickerView = viewHolder.findCachedView(R.id.pickerViewLeft) as LoopView
        mealPickerView = viewHolder.findCachedView(R.id.pickerViewRight) as LoopView

        // Date selector
        datePickerView.viewTreeObserver.addOnGlobalLayoutListener(
            DatePickerLayoutListener(this)
        )
        datePickerView.setLineSpacingMultiplier(2.0f)
        datePickerView.setNotLoop()
        datePickerView.setTypeface(FontStyle.Body2.loadTypeface(datePickerView.context))
        // The callback indexes state.datePicker.items on each pick, so the wheel's entries and
        // that list must stay in the same order; the meal wheel relies on the same rule.
        datePickerView.setListener { index ->
            listener.onDateSelected(state.datePicker.items[index], actionSheetItem)
        }
        state.datePicker.items.let { items ->
            datePickerView.setItems(items.map { it.title?.toString() })
            // Starts on the selected item's index, e.g. 2 when it is the third entry, and falls
            // back to 0 when no item equals selectedItem.
            datePickerView.setCurrentPosition(
                ListUtils.indexOfFirstOrNull(items) { it == state.datePicker.selectedItem } ?: 0
            )
        }

        // Meal selector
        mealPickerView.viewTreeObserver.addOnGlobalLayoutListener(
            MealPickerLayoutListener(this)
        )
        mealPickerView.setLineSpacingMultiplier(2.0f)
        mealPickerView.setNotLoop()
        mealPickerView.setTypeface(FontStyle.Body2.loadTypeface(mealPickerView.context))
        mealPickerView.setListener { index ->
            listener.onMealSelected(state.mealPicker.items[index], actionSheetItem)
        }
        state.mealPicker.items.let { items ->
            mealPickerView.setItems(items.map { it.title?.toString() })
            mealPickerView.setCurrentPosition(
                ListUtils.indexOfFirstOrNull(items) { it == state.mealPicker.selectedItem } ?: 0
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        // Two rows are equal only when they have the same runtime class and an equal inherited
        // item; hashCode and getId are both derived from that same item.
        return (other as? DateMealPickerRow)?.let {
            item == it.item
        } ?: super.equals(other)
    }

    override fun hashCode() = Objects.hash(item)

    override fun getId() = item.title.hashCode().toLong()

    interface PickerListener {
        fun onDateSelected(item: DatePickerItem, action: MealLogAction)
        fun onMealSelected(item: MealPickerItem, action: MealLogAction)
    }
}
