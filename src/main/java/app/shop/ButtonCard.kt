package app.shop

import app.mvp.ComponentModels.ButtonModel

sealed class ButtonCard(
    override var title: CharSequence?,
    override var currentState: ButtonModel.ButtonState
) : ButtonModel(title, null, currentState) {

    data class AddButtonCard(
        override var title: CharSequence?,
        override var currentState: ButtonModel.ButtonState
    ) : ButtonCard(title, currentState) {
        /**
         * A default add button has no title and starts in the STANDARD state.
         */
        constructor() : this(null, ButtonModel.ButtonState.STANDARD)

        override fun toString(): String = "ADD(title=$title, currentState=$currentState)"
    }
}
