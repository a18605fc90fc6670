/*
 * A ButtonModel that takes its label from title and its initial state from defaultState, which is
 * disabled unless given.
 */
package app.zenvodex.reducer

import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ButtonModel.ButtonState

data class UnitButton(
    val title: CharSequence? = null,
    val defaultState: ButtonState = ButtonState.DISABLED
): ButtonModel(
    label = title,
    currentState = defaultState
)
