/*
 * An Rx Action that logs a cart analytics event for one product when run. Type 0 logs an add, and
 * every other value logs a removal. Both events carry the selected SKU's quantity, which is null
 * when no SKU is selected.
 */
package app.state

import app.analytics.AnalyticsEvent
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.storeDetail.StoreDetailInteractor
import rx.Action

class AddProductToCartRunnable(
        val interactor: StoreDetailInteractor,
        val product: ProductModel,
        val type: Int
) : Action {

    override fun run() {
        when (type) {
            0 -> {
                interactor.eventLogger.track(AnalyticsEvent.ProductAddedToCartEvent(
                        product, product.selectedSku?.quantity))
            }
            else -> {
                interactor.eventLogger.track(AnalyticsEvent.ProductRemovedFromCartEvent(
                        product, product.selectedSku?.quantity))
            }
        }
    }

}
