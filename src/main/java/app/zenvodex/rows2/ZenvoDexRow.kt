/*
 * Renders one entry-form row from the EditableRow held by the item: a title, a lock icon shown
 * only when locked, a text field and an optional unit button. A tap on the button hands its
 * UnitButton to OnRowClickListener, and text changes go to the shared TextWatcher, which is added
 * in bind and cleared in unbind. bind runs LifecycleAdapter's bind first and is the only place the
 * view fields are filled, so unbind needs an earlier bind.
 */
package app.zenvodex.rows2

import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.editText.BaseEditText
import app.zenvodex.reducer.Row as EditableRow
import app.zenvodex.reducer.EntryItem
import app.zenvodex.reducer.UnitButton
import app.lifecycle2.LifecycleAdapter
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.DataUtils
import app.util.setTextIfChanged
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import java.util.Objects

class ZenvoDexRow(
  val item: EntryItem,
  val clickListener: OnRowClickListener,
  val editTextListener: TextWatcher,
) : LifecycleAdapter() {

  interface OnRowClickListener {
    fun onRowClick(unitButton: UnitButton)
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }

  /**
   * Captured at construction from item.viewModel; bind reads every displayed value from it.
   */
  val state: EditableRow = item.viewModel
  lateinit var editText: BaseEditText
  lateinit var button: BaseButton
  lateinit var titleTextView: TextView
  lateinit var lockIconImageView: ImageView
  /**
   * Equality ignores both listeners. Only the item is compared, and only against an exact
   * ZenvoDexRow.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // This needs an exact class match, so a subclass instance never compares equal; the is check
    // below only smart-casts.
    if (other?.javaClass != ZenvoDexRow::class.java) return false
    if (other is ZenvoDexRow) {
      return item == other.item
    }
    return super.equals(other)
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // Nutrient rows are told apart by their nutrient, all others by their class
    val stateId = when (item) {
      is EntryItem.FoodNameItem -> item::class.java.name
      is EntryItem.BrandNameItem -> item::class.java.name
      is EntryItem.ServingSizeItem -> item::class.java.name
      is EntryItem.MetricAmountItem -> item::class.java.name
      is EntryItem.NutrientItem -> item.nutrient.name
    }
    // Two nutrient items with the same nutrient name get the same id.
    return stateId.hashCode().toLong()
  }

  override fun getLayout(): Int {
    return R.layout.food_creator_row
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    super.bind(viewHolder, position)

    titleTextView = viewHolder.findCachedView(R.id.titleTextView) as TextView
    editText = viewHolder.findCachedView(R.id.editText) as BaseEditText
    button = viewHolder.findCachedView(R.id.button) as BaseButton
    lockIconImageView = viewHolder.findCachedView(R.id.lockIconImageView) as ImageView
    val hidden = ComponentModels.ButtonModel.ButtonState.HIDDEN

    lockIconImageView.setImageResource(R.drawable.common_icon_lock_color)
    lockIconImageView.visibility = if (state.isLocked) View.VISIBLE else View.GONE
    ThemeColor.BlackColor.tintText(titleTextView)
    FontStyle.Body2.applyTo(titleTextView)

    ThemeColor.BlackColor.tintText(editText)
    FontStyle.Body2.applyTo(editText)

    // With no unit button the view is set to HIDDEN. Otherwise it is outlined, takes the model's
    // state and title, and reports this UnitButton on click.
    state.button.let { unitButton ->
      if (unitButton == null) {
        button.setState(hidden)
      }
      else {
        button.style = BaseButton.ButtonStyle.OUTLINED_PRIMARY
        button.setState(unitButton.currentState)
        button.text = unitButton.title
        button.setOnClickListener { clickListener.onRowClick(unitButton) }
      }
    }
    // This runs after the unit-button branch, so a locked row hides the button even when the model
    // has one; locked rows also hide the text field.
    if (state.isLocked) {
      button.setState(hidden)
      editText.visibility = View.GONE
    }
    else {
      editText.visibility = View.VISIBLE
    }
    titleTextView.text = state.titleText

    // With a null edit model, the field keeps the hint and text it already had.
    state.editText?.let { editModel ->
      editText.hint = editModel.hint
      editText.setTextIfChanged(editModel.text)
      editText.imeOptions = editModel.returnKeyType.imeOptions
      editText.setRawInputType(editModel.inputType.inputFlags)
    }

    editText.addTextChangedListener(editTextListener)
  }

  override fun unbind(viewHolder: GroupieViewHolder) {
    super.unbind(viewHolder)

    editText.clearTextWatchers()
  }
}
