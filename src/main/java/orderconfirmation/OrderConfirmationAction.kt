/*
 * Defines the screen's navigation actions; BackAction is the only one.
 */
package orderconfirmation

import app.mvp.Action

sealed class OrderConfirmationAction : Action {
    object BackAction : OrderConfirmationAction()
}
