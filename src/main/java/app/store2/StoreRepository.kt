package app.store2

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import com.calnolix.calnolix.models.vendor.VendorModel
import qt.b_2
import qt.y_2

/**
 * The value inside a result may be null, so callers must handle a missing value.
 */
public interface StoreRepository {

    /**
     * Looks a store up by location rather than by id.
     */
    public fun fetchStoreByLocation(location: LocationModel): y_2<StoreModel>

    public fun fetchStoreSection(storeId: String): y_2<StoreSectionModel>

    public fun fetchVelviLio(location: LocationModel): y_2<VelviLioModel>

    public fun clearStoreCart(storeId: String): b_2

    public fun fetchPickupLocations(storeId: String): y_2<List<PickupLocationModel>>

    public fun fetchProductsByIds(ids: List<String>): y_2<List<ProductModel>>

    public fun fetchProduct(productId: String): y_2<ProductModel>

    public fun fetchSalesOrders(): y_2<List<SalesOrderModel>>

    public fun fetchStoreSectionById(storeSectionId: String): y_2<StoreSectionModel>

    public fun fetchVendor(vendorId: String): y_2<VendorModel>

    public fun fetchStore(storeId: String): y_2<StoreModel>

}
