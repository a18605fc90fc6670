/*
 * Looks up a food id for a scanned barcode through the food repository. The lookup runs on the io
 * scheduler and its result or error reaches the callbacks on the main scheduler. Each subscription
 * is kept in compositeDisposable, so unregister cancels pending lookups and drops the presenter.
 */
package com.calnolix.calnolix.modules.barcodeScanner

import app.addcard.ui.ErrorHandler
import app.di.BaseInteractor
import app.foodlog.FoodLookupRepository
import barcodescanner.BarcodeInteractor
import barcodescanner.BarcodeInteractorCallback
import barcodescanner.BarcodeInteractorListener
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class BarcodeScannerInteractor(var presenter: BarcodeInteractorListener?) : BaseInteractor(), BarcodeInteractor {

    lateinit var foodService: FoodLookupRepository

    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }

    override fun searchBarcode(barcode: String) {
        // An error goes to ErrorHandler first and then to the error callback.
        val foodIdSingle = SingleDoOnError(foodService.lookupFoodIdByBarcode(barcode), ErrorHandler(eventLogger, 3))
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
        // Callback index 0 gets the found id and index 1 gets the error.
        val observer = ConsumerSingleObserver(BarcodeInteractorCallback(this, 0), BarcodeInteractorCallback(this, 1))
        foodIdSingle.subscribe(observer)
        // Tracked so that unregister disposes a lookup still in flight.
        compositeDisposable.add(observer)
    }
}
