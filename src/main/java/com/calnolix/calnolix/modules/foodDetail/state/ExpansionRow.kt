/*
 * Serializable wrapper whose mutable state marks a row expanded or collapsed.
 */
package com.calnolix.calnolix.modules.foodDetail.state

import java.io.Serializable

data class ExpansionRow(
    var state: ExpansionState
): Serializable {
    enum class ExpansionState {
        EXPANDED,
        COLLAPSED
    }
}
