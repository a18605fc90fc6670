/*
 * Action sheet row that shows a scrolling LoopView wheel of dates. bind fills the wheel from the
 * row state's date picker items, selects the state's selected item and forwards each wheel
 * selection to the listener together with the meal log action.
 */
package app.log.actionsheet

import android.view.ViewTreeObserver
import app.actionsheet.ActionSheetItem
import app.diary.items.CopyDayActionSheetRow
import app.diary.items.DatePickerItem
import app.diary.items.MealLogAction
import app.groupie.ViewHolderBase
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.ListUtils
import com.calnolix.calnolix.R
import com.weigan.loopview.LoopView
import java.util.Objects

class DatePickerRow(private val state: CopyDayActionSheetRow,
                    private val actionSheetItem: MealLogAction,
                    private val listener: DateMealPickerRow.PickerListener) : ActionSheetItem(actionSheetItem) {

    private lateinit var datePickerView: LoopView
    /**
     * Derived from the title hash, so two rows with equal titles get the same id.
     */
    override fun getId(): Long {
        return item.title.hashCode().toLong()
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        viewHolder as KotlinExtensionsViewHolder
        val containerView = viewHolder.containerView
        datePickerView = containerView.findViewById(R.id.datePickerView)

        // Colors and text size are applied on the first layout pass, and the listener then removes
        // itself so this runs once per bind.
        datePickerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                datePickerView.setCenterTextColor(ThemeColor.BlackColor.resolveColor(datePickerView.context))
                datePickerView.setOuterTextColor(ThemeColor.LightGrayColor.resolveColor(datePickerView.context))
                // Falls back to 16 when the font style has no fixed size.
                datePickerView.setTextSize(FontStyle.Body2.fixedSize ?: 16.0f)
                datePickerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        datePickerView.setLineSpacingMultiplier(2.0f)
        datePickerView.setNotLoop()
        datePickerView.setTypeface(FontStyle.Body2.loadTypeface(datePickerView.context))
        // The wheel index maps straight into datePicker.items, which is valid because the labels
        // passed to setItems below come from that same list in the same order.
        datePickerView.setListener { index -> listener.onDateSelected(state.datePicker.items[index], actionSheetItem) }
        val items = ArrayList<String?>()
        // A null title is added as a null label so the list stays aligned with the items.
        state.datePicker.items.forEach { item: DatePickerItem -> items.add(item.title?.toString()) }
        datePickerView.setItems(items)
        val selectedIndex: Int? = ListUtils.findIndex(state.datePicker.items) {
            it == state.datePicker.selectedItem
        }
        // With no match, for example when selectedItem is absent from the items, the wheel starts
        // on the first entry.
        datePickerView.setCurrentPosition(selectedIndex ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires the exact class, so a subclass instance is never equal.
        if (other?.javaClass != DatePickerRow::class.java) {
            return false
        }
        return if (other is DatePickerRow) {
            // Equality uses only the inherited item, matching hashCode below.
            item == other.item
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(item)
    }

    override fun getLayout(): Int {
        return R.layout.log_action_sheet_row_copy_day
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
