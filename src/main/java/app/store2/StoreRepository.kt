/*
 * Declares store lookups for stores, sections, vendors, products, pickup locations and sales
 * orders, keyed by location, by store id or by their own ids. Every read is a Single holding the
 * bare model or list, unlike CartRepository's ValueHolder results. clearStoreCart is the one write
 * and returns a Completable.
 */
package app.store2

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import com.calnolix.calnolix.models.vendor.VendorModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The value inside a result may be null, so callers must handle a missing value.
 */
public interface StoreRepository {

    /**
     * fetchStoreByLocation and fetchVelviLio are the two members keyed by a LocationModel rather
     * than by an id.
     */
    public fun fetchStoreByLocation(location: LocationModel): Single<StoreModel>

    public fun fetchStoreSection(storeId: String): Single<StoreSectionModel>

    public fun fetchVelviLio(location: LocationModel): Single<VelviLioModel>

    public fun clearStoreCart(storeId: String): Completable

    public fun fetchPickupLocations(storeId: String): Single<List<PickupLocationModel>>

    public fun fetchProductsByIds(ids: List<String>): Single<List<ProductModel>>

    public fun fetchProduct(productId: String): Single<ProductModel>

    /**
     * The only read that takes no argument.
     */
    public fun fetchSalesOrders(): Single<List<SalesOrderModel>>

    public fun fetchStoreSectionById(storeSectionId: String): Single<StoreSectionModel>

    public fun fetchVendor(vendorId: String): Single<VendorModel>

    public fun fetchStore(storeId: String): Single<StoreModel>

}
