/*
 * Implements CartRepository with Realm queries, each built by QueryBuilder and filtered by
 * storeId. Fetch methods call findFirst or findAll and map the entity into a model. Observe
 * methods call asFlowableObject to get a stream. The cart writes (removeSkuFromCart,
 * deleteCartItem, addCartItem and addProductsToCart) all start from fetchShoppingCart and pass the
 * cart it reads into a mapper object built with this repository, so a failed cart read ends the
 * write before that mapper runs.
 */
package app.store2

import app.actions.ActionMapper
import app.actions.LessonCacheLookup
import app.actions.ModelListMapper
import app.actions.ResultMapper
import app.api.ValueHolder
import app.functions.DispatchFunction
import app.injection.RealmInjectable
import app.log.nav.EntryMappingFunction
import app.log.nav.LogStreamMapper
import app.search.mapToOptionalSingle
import app.search2.ModelMapper
import com.contentful.java.cda.c_2
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.search.resultAs

public class RealmStoreCartRepository : RealmInjectable(), CartRepository {

    public override fun observePrimaryPickupLocation(storeId: String): Observable<ValueHolder<PickupLocationModel>> {
        // Uses the same query as fetchPrimaryPickupLocation, but returns a stream that is cast
        // unchecked to an Observable of ValueHolder.
        val query = com.calnolix.calnolix.realm.QueryBuilder(false, PickupLocationEntity::class.java)
        query.addQuery {
            equalTo("storeId", storeId)
            realm.c()
            equalTo("isPrimary", true)
        }
        return query.asFlowableObject().map(EntryMappingFunction.PICKUP_LOCATION_MODEL) as Observable<ValueHolder<PickupLocationModel>>
    }

    public override fun fetchCartItem(skuId: String, storeId: String): Single<ValueHolder<ShoppingCartItemModel>> {
        val query = com.calnolix.calnolix.realm.QueryBuilder(false, ShoppingCartEntity::class.java)
        query.addQuery {
            equalTo("storeId", storeId)
        }
        // Reads the store's first cart, then picks its first item whose skuId matches. A null
        // cart, a null item list or no match all give null to mapToOptionalSingle, and with
        // duplicates the earliest entry wins. Example: with items of sku A and B, skuId B returns
        // B's item and skuId C returns null.
        return (SingleMap(query.findFirst(), LogStreamMapper.SHOPPING_CART_MODELS) as Single<ValueHolder<ShoppingCartModel>>).mapToOptionalSingle { shoppingCart: ValueHolder<ShoppingCartModel> -> shoppingCart.value?.items?.firstOrNull { shoppingCartItem: ShoppingCartItemModel ->
            shoppingCartItem.skuId == skuId
        } }
    }

    public override fun removeSkuFromCart(skuId: String, storeId: String): Completable {
        return fetchShoppingCart(storeId).flatMapCompletable(c_2(this, skuId).resultAs())
    }

    public override fun observeCartCleared(): Observable<Unit> {
        return RootApp.appForegrounded
    }

    public override fun savePrimaryPickupLocation(location: PickupLocationModel, storeId: String): Completable {
        // Only this copy, with isPrimary forced to true, is saved; the location argument itself is
        // never passed on.
        var updatedLocation: PickupLocationModel = location.copy(isPrimary = true)
        val query = com.calnolix.calnolix.realm.QueryBuilder(false, PickupLocationEntity::class.java)
        query.addQuery { equalTo("storeId", storeId) }
        // All pickup locations stored for this store id are loaded first and handed to the
        // DispatchFunction completable. andThen subscribes to the save only after that completes,
        // so an error there skips the save.
        return query.findAll().map(ModelListMapper.PICKUP_LOCATION_MAPPER).flatMapCompletable(DispatchFunction<Any, Any>(this).resultAs()).andThen(realmStore.saveModel(updatedLocation))
    }

    public override fun fetchPrimaryPickupLocation(storeId: String): Single<ValueHolder<PickupLocationModel>> {
        val query = com.calnolix.calnolix.realm.QueryBuilder(false, PickupLocationEntity::class.java)
        query.addQuery {
            equalTo("storeId", storeId)
            realm.c()
            equalTo("isPrimary", true)
        }
        return SingleMap(query.findFirst(), EntryMappingFunction.PICKUP_LOCATION_MODEL) as Single<ValueHolder<PickupLocationModel>>
    }

    public override fun fetchShoppingCart(storeId: String): Single<ValueHolder<ShoppingCartModel>> {
        val query = com.calnolix.calnolix.realm.QueryBuilder(false, ShoppingCartEntity::class.java)
        query.addQuery {
            equalTo("storeId", storeId)
        }
        // Takes the first cart entity for the store. observeCart runs the same query but maps with
        // ModelMapper.shoppingCartWrapper instead of LogStreamMapper.SHOPPING_CART_MODELS.
        return query.findFirst().map(LogStreamMapper.SHOPPING_CART_MODELS) as Single<ValueHolder<ShoppingCartModel>>
    }

    public override fun deleteCartItem(item: ShoppingCartItemModel, storeId: String): Completable {
        // Built with SingleFlatMapCompletable directly, which behaves like
        // fetchShoppingCart(storeId).flatMapCompletable with the same mapper.
        return SingleFlatMapCompletable(fetchShoppingCart(storeId), c_2(this, item).resultAs())
    }

    public override fun addCartItem(item: ShoppingCartItemModel, storeId: String): Completable {
        return SingleFlatMapCompletable(fetchShoppingCart(storeId), ActionMapper(this, item, storeId).resultAs())
    }

    public override fun addProductsToCart(storeId: String, products: List<ProductModel>): Single<Pair<ValueHolder<ShoppingCartModel>, Boolean>> {
        // The cart read feeds an ActionMapper holding storeId and products, which yields a cart
        // holder paired with a Boolean.
        return fetchShoppingCart(storeId).flatMap<Pair<ValueHolder<ShoppingCartModel>, Boolean>>(ActionMapper(this, storeId, products).resultAs())
    }

    public override fun observeCart(storeId: String): Observable<ValueHolder<ShoppingCartModel>> {
        val query = com.calnolix.calnolix.realm.QueryBuilder(false, ShoppingCartEntity::class.java)
        query.addQuery {
            equalTo("storeId", storeId)
        }
        return query.asFlowableObject().map(ModelMapper.shoppingCartWrapper) as Observable<ValueHolder<ShoppingCartModel>>
    }

}
