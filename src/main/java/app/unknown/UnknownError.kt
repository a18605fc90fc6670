package app.unknown

import app.core.base.BusEvent
import com.calnolix.calnolix.R

/**
 * An error the app has no better description for.
 */
class UnknownError(val error: Throwable? = null) : BusEvent() {
    override val title: String? get() = context.getString(R.string.common_something_went_wrong)
    override val subtitle: String? get() = error?.message
}
