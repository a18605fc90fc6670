/*
 * Logs a cart analytics event when run as an Rx completion action, for the product given at
 * construction.
 */
package app.store.callbacks

import app.analytics.AnalyticsEvent
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.store.StoreInteractor
import io.reactivex.rxjava3.functions.Action

class AddProductToCartRunnable(val interactor: StoreInteractor, val product:ProductModel, val mode:Int) : Action{
    override fun run() {
        when(mode){
            // Mode 0 logs a removal and any other mode logs an addition; the quantity is null when
            // no SKU is selected.
            0 -> interactor.eventLogger.track(AnalyticsEvent.ProductRemovedFromCartEvent(product, product.selectedSku?.quantity))
            else -> interactor.eventLogger.track(AnalyticsEvent.ProductAddedToCartEvent(product, product.selectedSku?.quantity))
        }
    }
}
