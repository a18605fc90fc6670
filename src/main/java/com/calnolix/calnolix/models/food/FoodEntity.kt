/*
 * Realm-persisted record of a food, holding its serving entities and subcategory strings; each new
 * instance gets a fresh ObjectId, and its foodId is a random UUID string unless one is given.
 */
package com.calnolix.calnolix.models.food

import com.calnolix.calnolix.models.serving.ServingEntity
import io.realm.RealmList
import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.UUID

open class FoodEntity(
    var _id: ObjectId = ObjectId(),
    var brandName: String? = null,
    var foodId: String? = UUID.randomUUID().toString(),
    var foodName: String? = null,
    var foodType: String? = null,
    var servings: RealmList<ServingEntity> = RealmList(),
    var subcategories: RealmList<String> = RealmList()
) : RealmObject()
