/*
 * Shows a time event's options in a LoopView wheel that is set not to loop, inside an action
 * sheet. bind fetches the cached views and attaches layout and selection listeners that receive
 * this item. It then loads the option titles and scrolls to the selected option. Equality compares
 * the inherited item, while the hash comes from the view model.
 */
package app.timepicker.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.actionsheet.ActionSheetItem
import app.meltavo.TimePickerItem as TimeOption
import app.meltavo.ViewEvent
import app.prefs.ControllerVisibilityListener
import app.text.spans.FontStyle
import app.ui.picker.PickerLayoutListener
import app.util.ListUtils
import com.calnolix.calnolix.R
import com.weigan.loopview.LoopView
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import java.util.Objects

class TimePickerItem(
        item: ViewEvent.TimeEvent,
        val listener: OnTimeSelectedListener
) : ActionSheetItem(item) {

    val data = item.viewModel
    lateinit var pickerView: LoopView

    override fun getLayout() = R.layout.meal_creator_action_sheet_row_time_picker

    /**
     * The id is the title's hash only when the inherited item is a ViewEvent; otherwise the
     * parent's id is used.
     */
    override fun getId(): Long {
        return if (item is ViewEvent) item.title.hashCode().toLong() else super.getId()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != TimePickerItem::class.java) return false

        return if (other is TimePickerItem) item == other.item else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(data)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val holder = viewHolder as GroupieViewHolder
        this.pickerView = holder.findCachedView(R.id.pickerView) as LoopView
        val rootLayout: ConstraintLayout = holder.findCachedView(R.id.rootLayout) as ConstraintLayout
        pickerView.viewTreeObserver.addOnGlobalLayoutListener(PickerLayoutListener(this))
        pickerView.setLineSpacingMultiplier(2.0f)
        pickerView.setNotLoop()
        pickerView.setTypeface(FontStyle.Body2.loadTypeface(pickerView.context))
        pickerView.setListener(ControllerVisibilityListener(this))
        val items = data.items.map { it.title }
        pickerView.setItems(items)
        // Finds the selected option by equality. With no equal option, or an empty list, the index
        // is null and the wheel starts at 0. Example: a selected third option gives position 2.
        val index = ListUtils.indexOfFirstOrNull(data.items) { it == data.selectedItem }
        pickerView.setCurrentPosition(index ?: DEFAULT_INDEX)

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    interface OnTimeSelectedListener {
        fun onTimeSelected(option: TimeOption)
    }
}
