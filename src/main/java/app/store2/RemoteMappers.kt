package app.store2

import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.salesOrder.SalesOrderMapper
import com.calnolix.calnolix.models.store.StoreMapper
import com.calnolix.calnolix.models.storeSection.StoreSectionMapper
import com.calnolix.calnolix.models.vendor.VendorMapper
import com.calnolix.calnolix.models.velviLio.VelviLioMapper
import com.calnolix.codegen.models.MenuItem
import com.calnolix.codegen.models.PickupLocation
import com.calnolix.codegen.models.SalesOrder
import com.calnolix.codegen.models.Store
import com.calnolix.codegen.models.StoreSection
import com.calnolix.codegen.models.VelviLio
import com.calnolix.codegen.models.Vendor
import io.reactivex.rxjava3.core.Single

/** A response that could not be turned into the app's model. */
class MappingError : IllegalStateException("The response could not be mapped")

/** The mapped value, or a MappingError when the mapper gives null. */
internal fun <T, R : Any> T.mapSingleOrNull(mapper: (T) -> R?): Single<R> =
    mapper(this)?.let { Single.just(it) } ?: mappingError()

internal fun <R : Any> mappingError(): Single<R> = Single.error(MappingError())

/** Maps an API model to the app's model of the same thing, or null. */
@Suppress("UNCHECKED_CAST")
internal fun <M> Any.mapToModel(): M? = when (this) {
    is Store -> StoreMapper.mapFromJsonToModel(this)
    is StoreSection -> StoreSectionMapper.mapFromJsonToModel(this)
    is VelviLio -> VelviLioMapper.mapFromJsonToModel(this)
    is Vendor -> VendorMapper.mapFromJsonToModel(this)
    is MenuItem -> ProductMapper.mapFromJsonToModel(this)
    is SalesOrder -> SalesOrderMapper.mapFromJsonToModel(this)
    else -> null
} as M?

internal fun List<PickupLocation>.mapToPickupModel(): List<PickupLocationModel> =
    mapNotNull { PickupLocationMapper.mapFromJsonToModel(it) }
