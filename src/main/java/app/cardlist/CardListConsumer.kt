/*
 * Handles values from an RxJava stream for the card list screen, and the kind given at
 * construction fixes how each value is read. Kinds 0 and 4 cast the value to a list of cards, and
 * every other kind casts it to a Throwable, so a value of the wrong type throws
 * ClassCastException. The error kinds clear the empty flag. Apart from kind 1, they also show
 * feedback through the view model's fragment: a BusEvent gets its own snack or dialog, and any
 * other error gets generic text from string resources.
 */
package app.cardlist

import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import app.core.base.BusEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consume a [CardListViewModel] event.
 *
 * @property fragment The [CardListViewModel] to send the error view events to.
 */
class CardListConsumer(private val fragment: CardListViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any?) {
        when (kind) {
            // Kinds 0 and 4 (which also ends a deletion's loading) clear the empty flag and pass
            // the cards to updateCards.
            0 -> {
                val list = value as List<CardModel>
                fragment.empty.value = false
                fragment.updateCards(list)
            }
            // Kind 1 only clears the empty flag and shows nothing to the user.
            1 -> {
                val error = value as Throwable
                fragment.empty.value = false
                return
            }
            // Kind 2 covers setting the default payment method: loading is cleared first, then the
            // error appears as a snack or an alert.
            2 -> {
                val error = value as Throwable
                fragment.loading.value = false
                fragment.empty.value = false
                if (error is BusEvent) {
                    fragment.fragment?.showErrorSnack(error, false)
                } else {
                    fragment.fragment?.showAlert(
                        fragment.app.getString(R.string.common_something_went_wrong),
                        fragment.app.getString(R.string.card_list_alert_message_error_setting_default_payment_method),
                        false
                    )
                }
            }
            3 -> {
                // Kind 3 logs the error only when eventLogger is an EventLogger; otherwise the
                // safe cast gives null and logging is skipped.
                val error = value as Throwable
                (fragment.eventLogger as? app.actions.EventLogger)?.logError(error)
                // The view calls are posted with runOnUiThread, so they run on the main thread
                // whichever thread delivers the value. With no fragment or activity nothing is
                // shown, though the error has already been logged.
                fragment.fragment?.activity?.let { activity ->
                    activity.runOnUiThread({
                        if (error is BusEvent) {
                            fragment.fragment?.showErrorSnack(error, false)
                        } else {
                            fragment.fragment?.showAlert(
                                fragment.app.getString(R.string.common_something_went_wrong),
                                fragment.app.getString(R.string.common_something_went_wrong_long),
                                false
                            )
                        }
                    })
                }
            }
            // As kind 0, after a deletion: its loading ends too.
            4 -> {
                val list = value as List<CardModel>
                fragment.loading.value = false
                fragment.empty.value = false
                fragment.updateCards(list)
            }
            else -> {
                // Any kind not matched above, such as 5 or -1, lands here and shows a dialog whose
                // only button is OK.
                val error = value as Throwable
                fragment.empty.value = false
                // Pressing OK leaves the screen, so after a failed load it is not shown empty. The
                // dialog is passed false in both branches.
                val okAction = DialogAction(
                    fragment.fragment?.getString(R.string.common_ok),
                    DialogAction.ButtonStyle.POSITIVE,
                    onClick = { fragment.router?.navigateNext() }
                )
                fragment.empty.value = false
                if (error is BusEvent) {
                    fragment.fragment?.showErrorDialog(error, listOf(okAction), BaseDialog.DialogType.BOOLEAN, false)
                } else {
                    fragment.fragment?.showDialog(
                        fragment.app.getString(R.string.common_something_went_wrong),
                        fragment.app.getString(R.string.card_list_alert_message_error_getting_payment_methods),
                        listOf(okAction),
                        BaseDialog.DialogType.BOOLEAN,
                        false
                    )
                }
            }
        }
    }
}
