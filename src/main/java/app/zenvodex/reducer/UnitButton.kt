package app.zenvodex.reducer

import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ButtonModel.ButtonState

/**
 * Unless given, a UnitButton starts disabled with no title.
 */
data class UnitButton(
    override var title: CharSequence? = null,
    override var currentState: ButtonState = ButtonState.DISABLED
): ButtonModel(
    title = title,
    currentState = currentState
)
