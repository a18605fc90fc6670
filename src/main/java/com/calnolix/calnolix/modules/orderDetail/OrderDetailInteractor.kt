/*
 * Holds an optional OrderDetailCallbacks; on unregister it clears the inherited
 * compositeDisposable and disposes any subscription added to it.
 */
package com.calnolix.calnolix.modules.orderDetail

import app.di.BaseInteractor
import orderdetail.OrderDetailCallbacks
import orderdetail.Subscription

class OrderDetailInteractor(
        var presenter: OrderDetailCallbacks?
) : BaseInteractor(), Subscription {

    override fun unregister() {
        compositeDisposable.clear()
    }
}
