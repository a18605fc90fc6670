/*
 * Binds one contact form field to a Groupie list row. The ContactField decides phone formatting,
 * equality and the row's id, while the EntryRow supplies enabled state, hint, text, return key and
 * input type. Each bind attaches the shared TextWatcher, plus a phone formatter for phone numbers,
 * and unbind clears the watchers again, so bind and unbind calls must stay paired.
 */
package app.contactentry.list

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.TextWatcher
import app.contactentry.state.ContactField
import app.contactentry.state.EntryRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.setTextIfChanged
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.Objects

class ContactEntryItem(
    private val item: ContactField,
    private val state: EntryRow,
    private val editTextListener: TextWatcher
) : Item() {

    /**
     * Set on each bind; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText: BaseEditText
        private set

    override fun getLayout() = R.layout.contact_entry_row

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        editText = (viewHolder.findCachedView(R.id.editText) as BaseEditText).apply {
            addTextChangedListener(editTextListener)

            if (item is ContactField.PhoneNumber) {
                addTextChangedListener(PhoneNumberFormattingTextWatcher())
            }
        }

        // A disabled row shows red text with a red resource hint, while an enabled row shows black
        // text with a light gray hint.
        val enabled = state.editText.enabled
        val hintColor = if (enabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        val textColor = if (enabled) ThemeColor.BlackColor else ThemeColor.RedColor

        textColor.tintText(editText)
        hintColor.tintHint(editText)

        FontStyle.Body2.applyTo(editText)
        state.editText.apply {
            editText.hint = hint
            editText.setTextIfChanged(text)
            editText.imeOptions = returnKeyType.imeOptions
            editText.setRawInputType(inputType.inputFlags)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        editText.clearTextWatchers()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other?.javaClass) {
            // Equality looks only at the ContactField, so two items wrapping the same field with
            // different EntryRow state compare equal.
            this.javaClass -> this.item == (other as ContactEntryItem).item
            else -> false
        }
    }

    override fun hashCode() = Objects.hash(item)

    /**
     * The id comes from the ContactField's class name, so every item wrapping the same field
     * subclass gets the same id.
     */
    override fun getId(): Long {
        return item.javaClass.name.hashCode().toLong()
    }
}
