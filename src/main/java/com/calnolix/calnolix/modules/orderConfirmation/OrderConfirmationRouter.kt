/*
 * Handles every order confirmation action by passing it to the base router's showItems; BackAction
 * also navigates up on the current nav controller and does nothing when none is set.
 */
package com.calnolix.calnolix.modules.orderConfirmation

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter
import orderconfirmation.OrderConfirmationAction
import orderconfirmation.OrderConfirmationNavigator

class OrderConfirmationRouter(
    fragment: BaseActivity?
) : BaseRouter(fragment),
    OrderConfirmationNavigator {

    override fun navigate(destination: OrderConfirmationAction) {
        showItems(destination)
        if (destination == OrderConfirmationAction.BackAction) {
            navControllerData?.value?.navigateUp()
        }
    }
}
