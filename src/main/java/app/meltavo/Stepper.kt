package app.meltavo

import app.mvp.ComponentModels.ButtonModel

/**
 * Equality uses only the subtype and icon, so INCREMENT never equals DECREMENT.
 */
sealed class Stepper(icon: Int?) : ButtonModel(icon = icon) {
    data class INCREMENT(override var icon: Int?) : Stepper(icon)
    data class DECREMENT(override var icon: Int?) : Stepper(icon)
}
