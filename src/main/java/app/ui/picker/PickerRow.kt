/*
 * An action-sheet row that shows a date section's items on a non-looping LoopView wheel. `bind`
 * looks up the views, adds a layout listener for styling, fills the wheel with item titles, sends
 * selections back through the listener, and scrolls to the selected item.
 */
package app.ui.picker

import androidx.constraintlayout.widget.ConstraintLayout
import app.actionsheet.ActionSheetItem
import app.ixsavio.entry.DatePickerItem
import app.ixsavio.entry.DatePicker
import app.ixsavio.entry.DateSection
import app.groupie.ViewHolderBase
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.text.spans.FontStyle
import app.util.ListUtils
import com.calnolix.calnolix.R
import com.weigan.loopview.LoopView
import java.util.Objects

class PickerRow(item: DateSection.DateSectionItem, val listener: OnItemSelectedListener) : ActionSheetItem(item) {

  /**
   * This is read from the item once, when the row is built.
   */
  val pickerData : DatePicker = item.state
  /**
   * This is assigned in bind before PickerLayoutListener is registered, because that listener
   * reads this field.
   */
  lateinit var pickerView : LoopView

  override fun bind(viewHolder: ViewHolderBase, position: Int) {
    with(viewHolder as KotlinExtensionsViewHolder) {
      pickerView = findCachedView(R.id.pickerView) as LoopView
      val rootLayout: ConstraintLayout = findCachedView(R.id.rootLayout) as ConstraintLayout

      // Every call to bind adds another listener to this view's tree observer.
      pickerView.viewTreeObserver.addOnGlobalLayoutListener(PickerLayoutListener(this@PickerRow))
      pickerView.setLineSpacingMultiplier(2F)
      pickerView.setNotLoop()
      pickerView.setTypeface(FontStyle.Body2.loadTypeface(pickerView.context))

      // The wheel index is mapped back into pickerData.items, so this relies on the list order
      // given to setItems below.
      pickerView.setListener { index -> listener.onItemSelected(pickerData.items[index]) }
      // An item whose title is null gives a null entry.
      pickerView.setItems(pickerData.items.map { it.title?.toString() })

      // If no item equals selectedItem, indexOfFirst returns null and the wheel starts at position
      // 0.
      pickerView.setCurrentPosition(ListUtils.indexOfFirst(
        list = pickerData.items,
        selector = SelectedItemPredicate(this@PickerRow)
      ) ?: 0)
    }
  }

  override fun getLayout(): Int = R.layout.body_measurement_entry_action_sheet_row_picker
  /**
   * Two rows whose item titles hash alike get the same stable id.
   */
  override fun getId(): Long = (item.title.hashCode()).toLong()
  /**
   * Two rows are equal when both are exactly PickerRow and their items are equal. The listener is
   * ignored, which matches hashCode.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other?.javaClass != PickerRow::class.java -> false
      other is PickerRow -> this.item == other.item
      else -> super.equals(other)
    }
  }

  override fun hashCode(): Int = Objects.hash(item)

  companion object {
    val viewType = 0
  }

  interface OnItemSelectedListener {
    fun onItemSelected(value: DatePickerItem)
  }
}
