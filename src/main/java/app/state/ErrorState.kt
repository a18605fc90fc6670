/*
 * Button model with a single error variant that passes its text and state up, leaving the middle
 * argument null.
 */
package app.state

import app.mvp.ComponentModels

sealed class ErrorState(value: String?, state: ComponentModels.ButtonModel.ButtonState): ComponentModels.ButtonModel(value,null,state) {
    class CurrentErrorState(value: String?, currentState: ComponentModels.ButtonModel.ButtonState) : ErrorState(value,currentState)
}
