/*
 * Serializable section with an optional title and a display state. Content adds an optional
 * subtitle and summary, and its no-argument constructor builds an all-null STANDARD section.
 */
package com.calnolix.calnolix.modules.storeDetail

import java.io.Serializable

sealed class StoreDetailSection(
    val title: String?,
    val state: DisplayState
) : Serializable {

    enum class DisplayState {
        LOADING,
        HIDDEN,
        STANDARD
    }

    class Content(val subtitle: String?,
                  title: String?,
                  val summary: String?,
                  currentState: DisplayState): StoreDetailSection(title, currentState) {
        constructor() : this(null, null, null, DisplayState.STANDARD)
    }
}
