/*
 * Serializable holder pairing an optional label with increment and decrement button states and a
 * standard or hidden visibility mode.
 */
package com.calnolix.calnolix.modules.storeDetail

import app.state.IntState
import java.io.Serializable

class ItemQuantityControls(
        var label: String?,
        var incrementButton: IntState.Selected,
        var decrementButton: IntState.Unselected,
        var currentState: ButtonVisibility
): Serializable {
    enum class ButtonVisibility {
        STANDARD,
        HIDDEN
    }
}
