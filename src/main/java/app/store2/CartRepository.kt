/*
 * Declares the per-store cart and pickup-location operations that RealmStoreCartRepository
 * implements. Single members are one-time reads, Observable members stream values, and Completable
 * members are writes that report only success or failure. Reads wrap their model in a ValueHolder,
 * so a missing cart, item or location comes back as a held value, not as an error.
 */
package app.store2

import app.api.ValueHolder
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

public interface CartRepository {

    public fun deleteCartItem(item: ShoppingCartItemModel, storeId: String): Completable

    public fun fetchPrimaryPickupLocation(storeId: String): Single<ValueHolder<PickupLocationModel>>

    public fun fetchCartItem(skuId: String, storeId: String): Single<ValueHolder<ShoppingCartItemModel>>

    public fun observePrimaryPickupLocation(storeId: String): Observable<ValueHolder<PickupLocationModel>>

    public fun removeSkuFromCart(skuId: String, storeId: String): Completable

    /**
     * The only member that takes no storeId.
     */
    public fun observeCartCleared(): Observable<Unit>

    public fun addCartItem(item: ShoppingCartItemModel, storeId: String): Completable

    public fun fetchShoppingCart(storeId: String): Single<ValueHolder<ShoppingCartModel>>

    public fun savePrimaryPickupLocation(location: PickupLocationModel, storeId: String): Completable

    public fun addProductsToCart(storeId: String, products: List<ProductModel>): Single<Pair<ValueHolder<ShoppingCartModel>, Boolean>>

    public fun observeCart(storeId: String): Observable<ValueHolder<ShoppingCartModel>>

}
