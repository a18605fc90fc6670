/*
 * Holds mutable, Serializable data for a menu item counter: a title, an end-icon increment card, a
 * start-icon decrement card, and a STANDARD or HIDDEN state.
 */
package com.calnolix.calnolix.modules.store.state

import app.shop.IconCard
import java.io.Serializable

data class MenuItemCardCounter(
    var title: String?,
    var incrementButton: IconCard.EndIconCard,
    var decrementButton: IconCard.StartIconCard,
    var currentState: MenuItemCardCounterState
) : Serializable {

    enum class MenuItemCardCounterState { STANDARD, HIDDEN }
}
