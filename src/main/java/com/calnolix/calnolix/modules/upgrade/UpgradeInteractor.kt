/*
 * Runs billing calls for the upgrade screen: fetching an offering's packages and buying one. Both
 * calls work on the io scheduler and deliver results on the main scheduler. Errors are logged
 * before they reach the handlers, and each subscription is kept in compositeDisposable so
 * unregister can cancel them all.
 */
package com.calnolix.calnolix.modules.upgrade

import app.search.DeferredActionRunnable
import android.app.Activity
import app.billing2.SubscriptionService
import com.revenuecat.purchases.Package
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import app.di.BaseInteractor
import logging.ErrorLogConsumer
import app.upgrade.BillingView
import app.upgrade.UpgradeDataView
import app.upgrade.UpgradeInteractorConsumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class UpgradeInteractor(view: UpgradeDataView?) : BaseInteractor(), BillingView {
    /**
     * Must be set before showMessage or purchase, or those calls throw
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionService: SubscriptionService

    internal var view: UpgradeDataView? = view

    override fun showMessage(offeringId: String) {
        val single = subscriptionService
            .fetchOfferingPackages(offeringId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
        val observer = ConsumerSingleObserver(
            UpgradeInteractorConsumer(
                this,
                0
            ),
            UpgradeInteractorConsumer(
                this,
                1
            )
        )
        // SingleDoOnError logs the error with tag 3, then passes it on to the consumer with index
        // 1. The observer is itself the Disposable added below.
        SingleDoOnError(single, ErrorLogConsumer(eventLogger, 3)).subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Success goes to DeferredActionRunnable with the chosen package. Errors are logged with tag 4
     * and then handled by the consumer with index 2.
     */
    override fun purchase(activity: Activity, selectedPackage: Package) {
        compositeDisposable.add(subscriptionService
            .purchase(activity, selectedPackage)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(ErrorLogConsumer(eventLogger, 4))
            .subscribe(
                DeferredActionRunnable(
                    this,
                    selectedPackage
                ), UpgradeInteractorConsumer(
                    this,
                    2
                )
            ))
    }

    override fun unregister() {
        view = null
        // Uses clear rather than dispose, so the composite still accepts subscriptions from later
        // calls.
        compositeDisposable.clear()
    }
}
