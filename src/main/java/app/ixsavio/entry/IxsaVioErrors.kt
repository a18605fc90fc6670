/*
 * Weight validation errors posted as bus events, each resolving its message and subtitle from
 * string resources at the moment they are read.
 */
package app.ixsavio.entry

import app.core.base.BusEvent
import com.calnolix.calnolix.R

class IxsaVioErrors {
    sealed class IxsaVioError : BusEvent() {
        object InvalidWeightError: IxsaVioError()
        object NegativeWeightError: IxsaVioError()

        /**
         * Looked up on each access through the context the event exposes, so the text follows the
         * current locale; the when is exhaustive over both objects, so no else branch is needed.
         */
        override val message: String?
            get() = when (this) {
                is InvalidWeightError -> context.getString(R.string.body_measurement_entry_error_message_invalid_weight)
                is NegativeWeightError -> context.getString(R.string.body_measurement_entry_error_message_negative_weight)
            }
        /**
         * Both error kinds resolve to the same invalid-weight title resource.
         */
        override val subtitle: String?
            get() = when (this) {
                is InvalidWeightError -> context.getString(R.string.body_measurement_entry_error_title_invalid_weight)
                is NegativeWeightError -> context.getString(R.string.body_measurement_entry_error_title_invalid_weight)
            }
    }
}
