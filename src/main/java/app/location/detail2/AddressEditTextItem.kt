/*
 * Binds one address text field in a list row to an AddressRow's edit-text state. Colors follow the
 * state's enabled flag, then hint, text, return key and input type are copied onto the view. The
 * caller's TextWatcher is attached in bind, and unbind clears watchers on the same cached view
 * before the view is bound again.
 */
package app.location.detail2

import app.util.setTextIfChanged
import android.text.TextWatcher
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import app.locationsearch.AddressRow
import app.locationsearch.SearchRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.DataUtils
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

class AddressEditTextItem(private val item: SearchRow, private val state: AddressRow, private val editTextListener: TextWatcher) : DeprecatedGroupieItem() {

    /**
     * lateinit field set in bind and read in unbind, so calling unbind before any bind throws an
     * uninitialized-property exception.
     */
    private lateinit var editText: BaseEditText

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        editText = viewHolder.findCachedView(R.id.editText) as BaseEditText
        // This local shadows the view field: below, this.editText is the view and editText is the
        // state.
        val editText = state.editText
        val enabled = editText.enabled

        val hintColor = if (enabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        val textColor = if (enabled) ThemeColor.BlackColor else ThemeColor.RedColor

        textColor.tintText(this.editText)
        hintColor.tintHint(this.editText)

        FontStyle.Body2.applyTo(this.editText)

        this.editText.hint = editText.hint
        this.editText.setTextIfChanged(editText.text)
        // Attached after setTextIfChanged so that restoring stored text is not passed to the
        // listener as an edit.
        this.editText.addTextChangedListener(editTextListener)
        this.editText.imeOptions = editText.returnKeyType.imeOptions
        this.editText.setRawInputType(editText.inputType.inputFlags)
    }

    override fun getId() = item.identifier().hashCode().toLong()

    override fun unbind(viewHolder: KotlinExtensionsViewHolder) {
        super.unbind(viewHolder)
        editText.clearTextWatchers()
    }

    override fun getLayout() = R.layout.location_detail_row_address
}
