/*
 * Renders one editable entry field from the item's EntryRow, which supplies the hint, text,
 * keyboard action, input type and an optional key listener. bind picks text and hint colors by
 * whether the field is enabled, then attaches the shared TextWatcher. unbind calls
 * clearTextWatchers and removes the editor action listener before the view is bound again.
 */
package app.ixsavio.rows

import android.text.TextWatcher
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import app.ixsavio.entry.EntryRow
import app.ixsavio.entry.EntryState
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.setTextIfChanged
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class EntryEditTextRow(
  val item: EntryState.EntryStateEntry,
  val editTextListener: TextWatcher,
) : Item()
{
  val data: EntryRow = item.state
  lateinit var editText: BaseEditText

  override fun getLayout(): Int {
    return R.layout.body_measurement_entry_row_entry
  }

  override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    editText = viewHolder.findCachedView(R.id.editText) as BaseEditText

    // An enabled field gets primary text with light gray hints, while a disabled one gets red text
    // with the calnolix_red_60pc hint color.
    val (textColor, hintColor) = if (data.editText.enabled) {
      ThemeColor.PrimaryColor to ThemeColor.LightGrayColor
    }
    else {
      ThemeColor.RedColor to ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
    }
    textColor.tintText(editText)
    hintColor.tintHint(editText)
    FontStyle.Heading1.applyTo(editText)
    editText.hint = data.editText.hint
    editText.setTextIfChanged(data.editText.text)
    editText.imeOptions = data.editText.returnKeyType.imeOptions
    editText.setRawInputType(data.editText.inputType.inputFlags)
    // With no key listener in the model, whatever listener the view already has is kept.
    data.editText.keyListener?.let {
      editText.keyListener = it
    }

    // This is added on every bind, and unbind's clearTextWatchers call is the step that pairs with
    // it.
    editText.addTextChangedListener(editTextListener)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != EntryEditTextRow::class.java) return false
    if (other is EntryEditTextRow) {
      return item == other.item
    }
    return super.equals(other)
  }

  override fun hashCode(): Int {
    return Objects.hash(item)
  }

  override fun getId(): Long {
    // The Int hash of describeState is widened to Long, so equal describeState values give equal
    // ids.
    return item.describeState.hashCode().toLong()
  }

  override fun unbind(holder: GroupieViewHolder) {
    super.unbind(holder)

    editText.clearTextWatchers()
    editText.setOnEditorActionListener(null)
  }
}
