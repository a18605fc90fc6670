package app.store2

import app.api.ValueHolder
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import qt.b_2
import qt.p_2
import qt.y_2

/**
 * Every cart and pickup-location operation is scoped by storeId, so each store keeps its own cart
 * and primary pickup location.
 */
public interface CartRepository {

    public fun deleteCartItem(item: ShoppingCartItemModel, storeId: String): b_2

    public fun fetchPrimaryPickupLocation(storeId: String): y_2<ValueHolder<PickupLocationModel>>

    public fun fetchCartItem(skuId: String, storeId: String): y_2<ValueHolder<ShoppingCartItemModel>>

    public fun observePrimaryPickupLocation(storeId: String): p_2<ValueHolder<PickupLocationModel>>

    public fun removeSkuFromCart(skuId: String, storeId: String): b_2

    /**
     * Takes no storeId, so one signal applies to every store.
     */
    public fun observeCartCleared(): p_2<Unit>

    public fun addCartItem(item: ShoppingCartItemModel, storeId: String): b_2

    public fun fetchShoppingCart(storeId: String): y_2<ValueHolder<ShoppingCartModel>>

    public fun savePrimaryPickupLocation(location: PickupLocationModel, storeId: String): b_2

    public fun addProductsToCart(storeId: String, products: List<ProductModel>): y_2<Pair<ValueHolder<ShoppingCartModel>, Boolean>>

    public fun observeCart(storeId: String): p_2<ValueHolder<ShoppingCartModel>>

}
