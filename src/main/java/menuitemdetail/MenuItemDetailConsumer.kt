/*
 * Receives an emitted value and handles it according to the integer type fixed at construction.
 * Type 0 tracks a product-viewed analytics event, and type 1 hands the loaded product to the
 * interactor's view. Types 2 to 5, and any other value, pass the value as a Throwable to the
 * matching failure callback. The view is reached through safe calls, so nothing reaches it while
 * it is null.
 */
package menuitemdetail

import app.analytics.AnalyticsEvent
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

class MenuItemDetailConsumer(
    private val interactor: MenuItemDetailInteractor,
    private val type: Int
) : Consumer<Any> {

    override fun accept(t: Any){
        when (type) {
            PRODUCT_VIEWED -> {
                (t as ProductModel).apply {
                    interactor.eventLogger.track(
                        AnalyticsEvent.ProductViewedEvent(
                            product = this,
                            price = selectedSku?.quantity
                        )
                    )
                }
            }
            PRODUCT_LOADED -> interactor.view?.onProductLoaded(t as ProductModel)
            // The failure branches cast to Throwable, so a non-Throwable value here throws
            // ClassCastException.
            LOAD_FAILED -> interactor.view?.onLoadFailed(t as Throwable)
            SAVE_FAILED -> interactor.view?.onSaveFailed(t as Throwable)
            REMOVE_FAILED -> interactor.view?.onRemoveFailed(t as Throwable)
            ADD_TO_CART_FAILED -> interactor.view?.onAddToCartFailed(t as Throwable)
            else -> interactor.view?.onUpdateFailed(t as Throwable)
        }
    }

    /**
     * These codes are private, so callers pass bare integers. A code such as 6 or -1 falls through
     * to onUpdateFailed.
     */
    companion object {
        private const val PRODUCT_VIEWED = 0
        private const val PRODUCT_LOADED = 1
        private const val LOAD_FAILED = 2
        private const val SAVE_FAILED = 3
        private const val REMOVE_FAILED = 4
        private const val ADD_TO_CART_FAILED = 5
    }
}
