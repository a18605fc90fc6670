/*
 * Binds a row that holds three text fields for city, state and zip, each driven by its own
 * sub-item's edit-text state inside a single CITY_STATE_ZIP search row. bind looks up and caches
 * the three views, styles them, then runs the same fixed sequence for each field: color by enabled
 * flag, hint, stored text, return key and raw input type. Each field gets its own TextWatcher, so
 * an edit is reported through the watcher for that field only. unbind clears the watchers on all
 * three cached views, and bind must run first because the views are lateinit.
 */
package app.location.detail2

import app.util.setTextIfChanged
import android.text.TextWatcher
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.editText.BaseEditText
import app.locationsearch.SearchRow
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import app.util.DataUtils
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

class CityStateZipItem(private val item: SearchRow.CITY_STATE_ZIP,
                       private val cityEditTextListener: TextWatcher,
                       private val stateEditTextListener: TextWatcher,
                       private val zipEditTextListener: TextWatcher) : DeprecatedGroupieItem() {

    /**
     * These three views are cached in bind so that unbind can reach the same view instances after
     * the view holder has been recycled.
     */
    private lateinit var cityEditText: BaseEditText
    private lateinit var stateEditText: BaseEditText
    private lateinit var zipEditText: BaseEditText

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        cityEditText = viewHolder.findCachedView(R.id.cityEditText) as BaseEditText
        stateEditText = viewHolder.findCachedView(R.id.stateEditText) as BaseEditText
        zipEditText = viewHolder.findCachedView(R.id.zipEditText) as BaseEditText

        // Inside apply, applyTo resolves to FontStyle.Body2, so all three fields get the same font
        // style.
        FontStyle.Body2.apply {
            applyTo(cityEditText)
            applyTo(stateEditText)
            applyTo(zipEditText)
        }

        // Each field reads its own sub-item's state. The three blocks match line for line, so a
        // change to one block usually has to be made in the other two.
        val cityEditTextState = item.cityItem.state.editText
        val cityEnabled = cityEditTextState.enabled

        // An enabled field gets a light gray hint and black text. A disabled field gets a red
        // resource hint color and red text, so a disabled state is shown through color.
        val cityHintColor = if (cityEnabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        val cityTextColor = if (cityEnabled) ThemeColor.BlackColor else ThemeColor.RedColor

        cityTextColor.tintText(cityEditText)
        cityHintColor.tintHint(cityEditText)

        cityEditText.hint = cityEditTextState.hint
        // setTextIfChanged is given the stored text, so a rebind with text that already matches is
        // not meant to disturb the cursor or the field the user is typing in.
        cityEditText.setTextIfChanged(cityEditTextState.text)
        cityEditText.imeOptions = cityEditTextState.returnKeyType.imeOptions
        // setRawInputType sets the content type directly and leaves other view state as it is, so
        // the keyboard type follows the state without resetting the field.
        cityEditText.setRawInputType(cityEditTextState.inputType.inputFlags)

        val stateEditTextState = item.stateItem.state.editText
        val stateEnabled = stateEditTextState.enabled

        val stateHintColor = if (stateEnabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        val stateTextColor = if (stateEnabled) ThemeColor.BlackColor else ThemeColor.RedColor

        stateTextColor.tintText(stateEditText)
        stateHintColor.tintHint(stateEditText)

        stateEditText.hint = stateEditTextState.hint
        stateEditText.setTextIfChanged(stateEditTextState.text)
        stateEditText.imeOptions = stateEditTextState.returnKeyType.imeOptions
        stateEditText.setRawInputType(stateEditTextState.inputType.inputFlags)

        val zipEditTextState = item.zipItem.state.editText
        val zipEnabled = zipEditTextState.enabled

        val zipHintColor = if (zipEnabled) ThemeColor.LightGrayColor else ThemeColor.ResourceColor(R.color.calnolix_red_60pc)
        val zipTextColor = if (zipEnabled) ThemeColor.BlackColor else ThemeColor.RedColor

        zipTextColor.tintText(zipEditText)
        zipHintColor.tintHint(zipEditText)

        zipEditText.hint = zipEditTextState.hint
        zipEditText.setTextIfChanged(zipEditTextState.text)
        zipEditText.imeOptions = zipEditTextState.returnKeyType.imeOptions
        zipEditText.setRawInputType(zipEditTextState.inputType.inputFlags)

        // Watchers are added only after the stored text is set above, so restoring it is not
        // reported as an edit. They are added on every bind, so unbind must remove them, or a
        // reused view fires several.
        cityEditText.addTextChangedListener(cityEditTextListener)
        stateEditText.addTextChangedListener(stateEditTextListener)
        zipEditText.addTextChangedListener(zipEditTextListener)
    }

    /**
     * The id comes from the row identifier's hashCode, widened to Long. It stays stable across
     * rebinds of the same row, and two identifiers with equal hash codes get the same id.
     */
    override fun getId() = item.identifier().hashCode().toLong()

    /**
     * The super call runs first, then the watchers are cleared from all three fields.
     */
    override fun unbind(viewHolder: KotlinExtensionsViewHolder) {
        super.unbind(viewHolder)
        cityEditText.clearTextWatchers()
        stateEditText.clearTextWatchers()
        zipEditText.clearTextWatchers()
    }

    override fun getLayout() = R.layout.location_detail_row_city_state_zip
}
