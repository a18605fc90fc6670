/*
 * Serves each StoreRepository query by calling one generated endpoint on storeApi, distributionApi
 * or orderApi, passing the call's result through the shared HTTP-error mapper, and then through
 * mapSingleOrNull with a lambda that converts the body into the model type the returned Single
 * emits. The three API fields are lateinit, so they must be assigned before any fetch method runs.
 * The class keeps no other state, and its methods need no call order.
 */
package app.store2

import app.injection.ApiInjectable
import app.search.mapHttpErrorsObservable
import app.search.mapHttpErrorsSingle
import com.calnolix.codegen.apis.DistributionApi
import com.calnolix.codegen.apis.OrderApi
import com.calnolix.codegen.apis.StoreApi
import com.calnolix.codegen.models.SetPrimaryStorePayload
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import com.calnolix.calnolix.models.vendor.VendorModel
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * An implementation of [StoreRepository] that fetches store data from a remote server.
 */
class RemoteStoreRepository : ApiInjectable(), StoreRepository {

    /**
     * Reading any of these three fields before it is assigned throws
     * UninitializedPropertyAccessException. Each fetch method touches exactly one of them.
     */
    lateinit var storeApi: StoreApi
    lateinit var distributionApi: DistributionApi
    lateinit var orderApi: OrderApi

    override fun fetchStoreByLocation(location: LocationModel): Single<StoreModel> {
        // A location that cannot be mapped to its JSON form is answered by the base class.
        val locationJson = LocationMapper.mapFromModelToJson(location)
            ?: return mappingError()
        // The elvis return above exits before storeApi is reached, so an unmappable location sends
        // no request. Otherwise the JSON form goes to the getStore overload that fetchStore also
        // calls, there with a plain id.
        return storeApi.getStore(locationJson).mapHttpErrorsObservable()
            .flatMap { result -> result.mapSingleOrNull { it.mapToModel<StoreModel>() } }
    }

    override fun clearStoreCart(storeId: String): Completable {
        // The only request made is setPrimaryStore, with storeId wrapped in
        // SetPrimaryStorePayload. No body is converted, and the error-mapped result is returned as
        // the Completable.
        return storeApi.setPrimaryStore(SetPrimaryStorePayload(storeId)).mapHttpErrorsSingle()
    }

    override fun fetchProductsByIds(skuIds: List<String>): Single<List<ProductModel>> {
        return storeApi.getAvailableMenuItemsForSkus(skuIds).mapHttpErrorsObservable()
            .flatMap {
                // Every SKU item must convert. If mapToModel returns null for any one of them, the
                // !! throws NullPointerException inside this lambda instead of leaving that item
                // out, so three items with one unmappable never yield a two-item list.
                it.mapSingleOrNull { items -> items.map { item -> item.mapToModel<ProductModel>()!! } }
            }
    }

    override fun fetchStoreSection(categoryId: String): Single<StoreSectionModel> {
        return storeApi.getStoreSectionForCategory(categoryId).mapHttpErrorsObservable()
            .flatMap {
                it.mapSingleOrNull { result -> result.mapToModel<StoreSectionModel>() }
            }
    }

    override fun fetchVelviLio(location: LocationModel): Single<VelviLioModel> {
        // A location that cannot be mapped to its JSON form is answered by the base class.
        val locationJson = LocationMapper.mapFromModelToJson(location)
            ?: return mappingError()
        // This uses the same location guard as fetchStoreByLocation, but the JSON goes to
        // getVelviLio.
        return storeApi.getVelviLio(locationJson).mapHttpErrorsObservable()
            .flatMap { result -> result.mapSingleOrNull { it.mapToModel<VelviLioModel>() } }
    }

    override fun fetchStore(id: String): Single<StoreModel> {
        return storeApi.getStore(id).mapHttpErrorsObservable().flatMap {
            it.mapSingleOrNull { result -> result.mapToModel<StoreModel>() }
        }
    }

    override fun fetchPickupLocations(storeId: String): Single<List<PickupLocationModel>> {
        return distributionApi.getPickupLocations(storeId).mapHttpErrorsObservable()
            .flatMap { result ->
                result.mapSingleOrNull {
                    // The whole response goes to mapToPickupModel, instead of each item being
                    // mapped with mapToModel and !! as the list-returning product and order
                    // methods do.
                    it.mapToPickupModel()
                }
            }
    }

    override fun fetchVendor(vendorId: String): Single<VendorModel> {
        // Constructing SingleFlatMap directly forms the same flatMap chain as calling flatMap on
        // the Single, but it bypasses the RxJavaPlugins onAssembly hook that Single.flatMap
        // applies.
        return SingleFlatMap(storeApi.getVendor(vendorId).mapHttpErrorsObservable()) {
            it.mapSingleOrNull { result -> result.mapToModel<VendorModel>() }
        }
    }

    override fun fetchProduct(id: String): Single<ProductModel> {
        return storeApi.getMenuItem(id).mapHttpErrorsObservable().flatMap {
            it.mapSingleOrNull { result -> result.mapToModel<ProductModel>() }
        }
    }

    override fun fetchStoreSectionById(sectionId: String): Single<StoreSectionModel> {
        return storeApi.getStoreSection(sectionId).mapHttpErrorsObservable().flatMap {
            it.mapSingleOrNull { result -> result.mapToModel<StoreSectionModel>() }
        }
    }

    override fun fetchSalesOrders(): Single<List<SalesOrderModel>> {
        // As in fetchProductsByIds, one order whose mapToModel yields null makes the !! throw, so
        // this never emits a shortened list of orders.
        return orderApi.getOrders()
            .mapHttpErrorsObservable()
            .flatMap { result ->
                result.mapSingleOrNull { orders -> orders.map { order -> order.mapToModel<SalesOrderModel>()!! } }
            }
    }
}
