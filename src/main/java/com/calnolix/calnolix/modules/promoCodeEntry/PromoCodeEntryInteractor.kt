/*
 * Backs the promo code presenter by reading and writing the stored promo code in PreferenceStore
 * and reporting back through PromoCodeEntryCallbacks. submitPromoCode sends the code and a store
 * id to OrderRepository on the io scheduler and delivers results on the main scheduler. Its
 * subscription is held in compositeDisposable, and unregister drops the callbacks and clears that
 * subscription. paymentService must be assigned before submitPromoCode is called.
 */
package com.calnolix.calnolix.modules.promoCodeEntry

import app.di.BaseInteractor
import app.orders.OrderRepository
import app.renravo.RxUtils
import app.prefs.ControllerVisibilityListener
import app.prefs.PreferenceStore
import app.promocode.PromoCodeEntryCallbacks
import app.promocode.PromoCodeInteractor
import app.search.EventDispatcher

class PromoCodeEntryInteractor(
    internal var view: PromoCodeEntryCallbacks?
) : BaseInteractor(), PromoCodeInteractor {

    internal lateinit var paymentService: OrderRepository

    ////////////////////////////////////////////////////////////////
    //                      PromoCodeInteractor Methods
    ///////////////////////////////////////////////////////////////

    override fun loadPromoCodeEntry() {
        val promoCode = PreferenceStore.getValue(PreferenceStore.PreferenceKey.StorePromoCodeKey)
        // After unregister, view is null, so nothing is delivered.
        view?.onPromoCodeChanged(promoCode)
    }

    override fun applyPromoCode(promoCode: String?) {
        PreferenceStore.setValue(PreferenceStore.PreferenceKey.StorePromoCodeKey, promoCode)
        // The code is stored before onClose, so the screen closes with the new value already
        // saved.
        view?.onClose()
    }

    override fun unregister() {
        view = null
        // Clearing disposes pending submits, so their results are not delivered after unregister.
        compositeDisposable.clear()
    }

    override fun submitPromoCode(promoCode: String?, storeId: String) {
        // A null promo code is sent as an empty string.
        compositeDisposable.add(
            RxUtils.applyOn(
                eventLogger,
                4,
                paymentService.updateOrderStatus(promoCode.orEmpty(), storeId).subscribeOn(scheduler.io())
                    .observeOn(scheduler.main())
            ).subscribe(EventDispatcher(this), ControllerVisibilityListener(this))
        )
    }
}
