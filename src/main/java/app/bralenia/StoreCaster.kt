package app.bralenia

import com.calnolix.calnolix.models.store.StoreModel

/**
 * Casts a value to StoreModel and throws on null or any other type.
 */
object StoreCaster : Function1<Any?, StoreModel> {
    override fun invoke(p1: Any?): StoreModel {
        return p1 as StoreModel
    }
}
