/*
 * Gives stepper buttons an increment or decrement case, each compared by icon alone.
 */
package app.meltavo

import app.mvp.ComponentModels.ButtonModel

sealed class Stepper(icon: Int?) : ButtonModel(icon = icon) {
    data class Increment(override var icon: Int?) : Stepper(icon)
    data class Decrement(override var icon: Int?) : Stepper(icon)
}
