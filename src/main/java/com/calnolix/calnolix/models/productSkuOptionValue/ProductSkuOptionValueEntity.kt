/*
 * Realm-stored copy of one SKU option value, whose constructor arguments default to null and are
 * copied into the mutable fields by the init block.
 */
package com.calnolix.calnolix.models.productSkuOptionValue

import io.realm.RealmObject

open class ProductSkuOptionValueEntity(
    name: String? = null,
    optionValueId: String? = null,
    value: String? = null
): RealmObject() {
    var name: String? = null
    var optionValueId: String? = null
    var value: String? = null

    init {
        this.name = name
        this.optionValueId = optionValueId
        this.value = value
    }
}
