/*
 * Holds mutable, Serializable content for an empty-state panel: title, subtitle, graphic, button
 * and a visibility state.
 */
package com.calnolix.calnolix.modules.store.state

import app.mvp.ComponentModels
import java.io.Serializable

data class EmptyStateView(
    var title: String?,
    var subtitle: String?,
    var currentState: EmptyStateViewState,
    var graphic: Int?,
    var button: ComponentModels.ButtonModel?
) : Serializable {

    /**
     * This constructor leaves every field null except currentState, which is STANDARD.
     */
    constructor() : this(
        title = null,
        subtitle = null,
        currentState = EmptyStateViewState.STANDARD,
        graphic = null,
        button = null
    )

    enum class EmptyStateViewState {
        HIDDEN,
        STANDARD
    }
}
