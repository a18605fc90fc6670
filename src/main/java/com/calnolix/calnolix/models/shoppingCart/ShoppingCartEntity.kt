/*
 * Realm-persisted shopping cart record that holds its line items as a RealmList, totals that are
 * never null, and a random UUID string as its cart id.
 */
package com.calnolix.calnolix.models.shoppingCart

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity
import io.realm.RealmList
import io.realm.RealmObject
import java.util.UUID
import org.bson.types.ObjectId

/**
 * Every constructor parameter has a default, so a cart can be built with no arguments and gets a
 * fresh ObjectId.
 */
open class ShoppingCartEntity constructor(
    var _id: ObjectId = ObjectId(),
    var createdAt: java.util.Date? = null,
    var currencyCode: String? = null,
    var items: RealmList<ShoppingCartItemEntity> = RealmList(),
    var shoppingCartId: String? = UUID.randomUUID().toString(),
    var storeId: String? = null,
    var totalDiscount: Double = 0.0,
    var totalPrice: Double = 0.0,
    var updatedAt: java.util.Date? = null
) : RealmObject() {
}
