/*
 * Receives an emitted product, copies the cart line item's size and quantity onto it, then records
 * an analytics event. A type of 0 tracks an add-to-cart event, and any other type tracks a removal
 * event. Both events pass the line item's quantity.
 */
package menuitemdetail

import app.analytics.AnalyticsEvent
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

class CartItemUpdateConsumer(
    private val lineItem: ShoppingCartItemModel,
    private val interactor: MenuItemDetailInteractor,
    private val type: Int
) : Consumer<Any> {

    override fun accept(t: Any) {
        // The cast throws ClassCastException if the emitted value is not a ProductModel.
        val menuItem = t as ProductModel
        menuItem.selectedSize = lineItem.size
        // With no selected SKU the quantity is not copied, and nothing fails.
        menuItem.selectedSku?.quantity = lineItem.quantity

        when (type) {
            0 -> interactor.eventLogger.track(
                AnalyticsEvent.ProductAddedToCartEvent(
                    product = menuItem,
                    price = lineItem.quantity
                )
            )
            else -> interactor.eventLogger.track(
                AnalyticsEvent.ProductRemovedFromCartEvent(
                    product = menuItem,
                    price = lineItem.quantity
                )
            )
        }
    }
}
