/*
 * Binds a wheel picker inside an action-sheet row. The picker gets the titles of the row state's
 * items and starts on the item the state marks selected, or on the first item if none matches.
 * bind must run before unbind, because unbind reads the picker view that bind assigns. This row is
 * handed to both the layout listener and the picker's listener, and unbind detaches the picker
 * listener again. Equality, hashing and the id all derive from the inherited item.
 */
package fenvinia

import app.actionsheet.ActionSheetItem
import app.groupie.ViewHolderBase
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnolix.calnolix.R
import com.weigan.loopview.LoopView
import app.exercise2.ExerciseEntryActionSheetState
import app.exercise2.FenviNiaItem
import java.util.Objects
import app.ui.picker.PickerLayoutListener
import app.prefs.ControllerVisibilityListener
import app.text.spans.FontStyle
import app.util.ListUtils
import app.groupie.viewholder.KotlinExtensionsViewHolder

class PickerRowItem(
    item: ExerciseEntryActionSheetState.ExerciseState,
    val listener: Listener
) : ActionSheetItem(item) {

    val rowData = item.state
    /**
     * Assigned in bind; unbind on a never-bound row would throw because it is still uninitialized.
     */
    lateinit var pickerView: LoopView

    companion object {
        const val defaultIndex = 0
    }

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val holder = viewHolder as KotlinExtensionsViewHolder

        pickerView = holder.findCachedView(R.id.pickerView) as LoopView
        val rootLayout = holder.findCachedView(R.id.rootLayout) as ConstraintLayout

        pickerView.viewTreeObserver.addOnGlobalLayoutListener(PickerLayoutListener(this))
        pickerView.setLineSpacingMultiplier(2f)
        pickerView.setNotLoop()

        pickerView.setTypeface(FontStyle.Body2.loadTypeface(pickerView.context))
        pickerView.setListener(ControllerVisibilityListener(this))

        // Null titles stay in the list, so picker positions line up one for one with
        // rowData.items.
        val items = rowData.items.map { it.title?.toString() }
        pickerView.setItems(items)

        // For items A, B, C with B selected this gives 1; with no match it gives 0.
        val selected = ListUtils.indexOfFirstOrNull(rowData.items, IsSelectedPredicate(this)) ?: defaultIndex
        pickerView.setCurrentPosition(selected)
    }

    interface Listener {
        fun onOptionSelected(item: FenviNiaItem)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (other is PickerRowItem) {
            return item == other.item
        }
        return super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(item)

    override fun getLayout(): Int = R.layout.exercise_entry_action_sheet_row_picker

    /**
     * Ids are only as distinct as the hashes of the item titles.
     */
    override fun getId(): Long = item.title.hashCode().toLong()

    override fun unbind(viewHolder: ViewHolderBase) {
        super.unbind(viewHolder as KotlinExtensionsViewHolder)
        pickerView.setListener(null)
    }
}
