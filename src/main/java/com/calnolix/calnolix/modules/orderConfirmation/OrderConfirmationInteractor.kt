/*
 * Owns only a disposable container for the order confirmation presenter; unregister clears its
 * subscriptions but keeps the presenter reference.
 */
package com.calnolix.calnolix.modules.orderConfirmation

import app.di.BaseInteractor
import orderconfirmation.LifecycleUnregisterable
import orderconfirmation.OrderConfirmationInteractorListener

class OrderConfirmationInteractor(
    private var presenter: OrderConfirmationInteractorListener?
) : BaseInteractor(),
    LifecycleUnregisterable {

    override fun unregister() {
        compositeDisposable.clear()
    }
}
