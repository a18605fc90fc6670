/*
 * Turns one raw codegen model into a Single of its app model, and serves as an RxJava Function
 * whose input and output are typed Any?. The kind passed to the constructor fixes which cast and
 * which mapper apply on every call. repository is used only when a mapper returns null. Because
 * the result is typed Any?, the concrete Single type is known only from kind.
 */
package app.store2

import com.calnolix.codegen.models.MenuItem
import com.calnolix.codegen.models.Store
import com.calnolix.codegen.models.StoreSection
import com.calnolix.codegen.models.VelviLio
import com.calnolix.codegen.models.Vendor
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.models.store.StoreMapper
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.storeSection.StoreSectionMapper
import com.calnolix.calnolix.models.storeSection.StoreSectionModel
import com.calnolix.calnolix.models.velviLio.VelviLioMapper
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import com.calnolix.calnolix.models.vendor.VendorMapper
import com.calnolix.calnolix.models.vendor.VendorModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.functions.Function

/**
 * kind selects the input type and mapper: 0 and 1 take StoreSection, 2 MenuItem, 3 and 4 Store, 5
 * VelviLio, and any other value Vendor. A t of the wrong type throws ClassCastException at
 * the cast.
 */
public class StoreModelMapper(val repository: RemoteStoreRepository,  val kind: Int) : Function<Any?, Any?> {

    /**
     * Each branch wraps a non-null mapped model in SingleJust. A null from the mapper becomes
     * repository.unknownErrorObservable(), so a failed mapping never comes back as null.
     */
    public override fun apply(t: Any?): Any? {
        // Every branch returns from inside its let, so the when is a statement and no path reaches
        // the end of apply without returning.
        when(kind) {
            // Kinds 0 and 1 run the same code, and either value gives a StoreSectionModel.
            0 -> {
                (t as StoreSection).let {
                    return StoreSectionMapper.mapFromJsonToModel(it).let {
                        if (it != null) {
                            SingleJust<StoreSectionModel>(it)
                        } else {
                            repository.unknownErrorObservable()
                        }
                    }
                }
            }
            // Same body as kind 0.
            1 -> {
                (t as StoreSection).let {
                    return StoreSectionMapper.mapFromJsonToModel(it).let {
                        if (it != null) {
                            SingleJust<StoreSectionModel>(it)
                        } else {
                            repository.unknownErrorObservable()
                        }
                    }
                }
            }
            // Example: kind 2 with a MenuItem goes through ProductMapper and returns
            // SingleJust<ProductModel>. Given a Store instead, it throws at the cast before any
            // mapping.
            2 -> {
                (t as MenuItem).let {
                    return ProductMapper.mapFromJsonToModel(it).let {
                        if (it != null) {
                            SingleJust<ProductModel>(it)
                        } else {
                            repository.unknownErrorObservable()
                        }
                    }
                }
            }
            // Kinds 3 and 4 have identical branches that produce a StoreModel, just as kinds 0 and
            // 1 share one branch.
            3 -> {
                (t as Store).let {
                    return StoreMapper.mapFromJsonToModel(it).let {
                        if (it != null) {
                            SingleJust<StoreModel>(it)
                        } else {
                            repository.unknownErrorObservable()
                        }
                    }
                }
            }
            // Same body as kind 3.
            4 -> {
                (t as Store).let {
                    return StoreMapper.mapFromJsonToModel(it).let {
                        if (it != null) {
                            SingleJust<StoreModel>(it)
                        } else {
                            repository.unknownErrorObservable()
                        }
                    }
                }
            }
            // Only kind 5 reaches VelviLioMapper.
            5 -> {
                (t as VelviLio).let {
                    return VelviLioMapper.mapFromJsonToModel(it).let {
                        if (it != null) {
                            SingleJust<VelviLioModel>(it)
                        } else {
                            repository.unknownErrorObservable()
                        }
                    }
                }
            }
            else -> {
                (t as Vendor).let {
                    // Reached by any kind outside 0 to 5, negative values included; for example,
                    // kind 6 and kind -1 both map a Vendor.
                    return VendorMapper.mapFromJsonToModel(it).let {
                        if (it != null) {
                            SingleJust<VendorModel>(it)
                        } else {
                            repository.unknownErrorObservable()
                        }
                    }
                }
            }
        }
    }

}
