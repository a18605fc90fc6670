package app.checkout

import app.core.base.BusEvent
import com.calnolix.calnolix.R

sealed class RemovedItemsAlert : BusEvent() {

    object RemovedItems : RemovedItemsAlert()

    override val title: String get() {
        /**
         * The when covers every subclass, so adding a subclass needs new branches here and in
         * subtitle.
         */
        return when (this) {
            // Reads the string through the context inherited from BusEvent.
            RemovedItems -> context.getString(R.string.checkout_alert_title_removed_items)
        }
    }

    override val subtitle: String get() {
        return when (this) {
            RemovedItems -> context.getString(R.string.checkout_alert_message_removed_items)
        }
    }

}
