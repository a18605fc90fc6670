/*
 * Card buttons built on ButtonModel: the title goes in as the first argument and is read back
 * through label. AddButtonCard is the only variant.
 */
package app.shop

import app.mvp.ComponentModels.ButtonModel

sealed class ButtonCard(
    title: CharSequence?,
    currentState: ButtonModel.ButtonState
) : ButtonModel(title, null, currentState) {

    /** The card's label, under the name the cards read. */
    val title: CharSequence? get() = label

    class AddButtonCard(
        title: CharSequence?,
        currentState: ButtonModel.ButtonState
    ) : ButtonCard(title, currentState) {
        /**
         * The no-argument form has a null title and the STANDARD state.
         */
        constructor() : this(null, ButtonModel.ButtonState.STANDARD)

        override fun toString(): String = "ADD(title=$title, currentState=$currentState)"
    }
}
