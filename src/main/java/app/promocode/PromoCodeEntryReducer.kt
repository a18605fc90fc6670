/*
 * Applies ListItemState actions to the promo code screen. Empty clears the code, resets the header
 * and entry row and hides the apply button. The other actions update the code, the row or the
 * alert, then recompute the toolbar from the stored code.
 */
package app.promocode

import app.listrows.EntryRow
import app.listrows.ItemListState
import app.listrows.ListItemState
import app.listrows.PromoCodeItem
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ConfigurableItem.ItemState
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R

/** The promo code screen: one entry row, and an apply button shown once a code is typed. */
fun ScreenReducers.reduce(state: PromoCodeEntryState, action: ListItemState) {
    val title = context.getString(R.string.promo_code_entry_toolbar_title_apply)
    fun toolbar(config: ItemState) { state.contentState.value = ComponentModels.ConfigurableItem(title, null, config) }
    // The apply button stays hidden while the stored code is null or blank, so a code of only
    // spaces keeps it hidden.
    fun ready() = if (state.code.value.isNullOrBlank()) ItemState.HIDDEN else ItemState.STANDARD
    when (action) {
        ListItemState.Empty -> {
            state.code.value = null
            state.headerState.value = ComponentModels.TitledButtonPair(context.getString(R.string.promo_code_entry_header_title))
            body(state, null)
            toolbar(ItemState.HIDDEN)
        }
        is ListItemState.ContentItem -> {
            // The trimmed code is stored, but the untrimmed label is written back to the field, so
            // the text the user typed is left as it was.
            state.code.value = action.label?.trim()
            action.item.state.editText.text = action.label
            toolbar(ready())
        }
        // The saved code, shown in the field when the screen opens.
        is ListItemState.ErrorItem -> { state.code.value = action.message; body(state, action.message); toolbar(ready()) }
        ListItemState.Loading -> toolbar(ItemState.LOADING)
        // The verification error message goes into blogState for the alert, and the toolbar then
        // returns to its readiness state.
        ListItemState.Hidden -> { state.blogState.value = context.getString(R.string.promo_code_entry_alert_message_error_verifying_code); toolbar(ready()) }
        ListItemState.Retry, ListItemState.Divider -> toolbar(ready())
    }
}

/**
 * Rebuilds the body as one entry row whose field holds the given text under the promo code hint.
 */
private fun ScreenReducers.body(state: PromoCodeEntryState, text: String?) {
    val field = ComponentModels.TextFieldModel(text, context.getString(R.string.promo_code_entry_hint), id = "promo_code")
    state.bodyState.value = listOf(ItemListState.PROMO_CODE(listOf(PromoCodeItem.PROMO_CODE(EntryRow(field)))))
}
