/*
 * Binds one editable list row. On bind it finds the text field, attaches the supplied watcher,
 * tints the text and hint by the row's enabled flag, and copies the hint, text, return key and
 * input type from the EntryRow model. Unbind clears the field's watchers, so each bind starts with
 * only the one it adds. Equality and hash use only item.
 */
package app.contacts.entry

import app.util.setTextIfChanged
import android.text.TextWatcher
import app.ui.theme.ThemeColor
import app.text.spans.FontStyle
import app.listrows.EntryRow
import app.listrows.PromoCodeItem
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.groupie.ViewHolderBase
import app.util.DataUtils
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import java.util.Objects

class ContactEntryItem(val item: PromoCodeItem,
                       val state : EntryRow,
                       val editTextListener: TextWatcher
) : DeprecatedGroupieItem() {
    override fun getLayout(): Int = R.layout.contact_entry_row
    /**
     * Set only in bind, so calling unbind before any bind throws because this lateinit field is
     * still unset.
     */
    lateinit var editText: BaseEditText

    override fun bind(viewHolder: ViewHolderBase, position: Int) {
        val holder = viewHolder as KotlinExtensionsViewHolder
        editText = holder.findCachedView(R.id.editText) as BaseEditText
        editText.addTextChangedListener(editTextListener)
        val contactEntryEnabled = state.editText.enabled
        // Disabled entries use red text and the red_60pc hint color in place of black text on a
        // light gray hint.
        val textColor = if (contactEntryEnabled) ThemeColor.BlackColor else ThemeColor.RedColor
        val hintColor = if (contactEntryEnabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        textColor.tintText(editText)
        hintColor.tintHint(editText)
        FontStyle.Body2.applyTo(editText)
        editText.apply {
            val model = state.editText
            hint = model.hint
            this.setTextIfChanged(model.text)
            imeOptions = model.returnKeyType.imeOptions
            setRawInputType(model.inputType.inputFlags)
        }
    }

    override fun equals(other: Any?): Boolean = this === other || when (javaClass) {
        other?.javaClass -> (other as? ContactEntryItem)?.let { item == it.item } ?: super.equals(other)
        else -> false
    }
    override fun hashCode(): Int = Objects.hash(item)
    /**
     * The id depends only on the item's class name, so two PROMO_CODE items always share one id.
     */
    override fun getId(): Long = when (val i = item) {
        is PromoCodeItem.PROMO_CODE -> i.javaClass.name.hashCode().toLong()
    }

    override fun unbind(viewHolder: ViewHolderBase) {
        super.unbind(viewHolder)
        editText.clearTextWatchers()
    }
}
