/*
 * Realm-stored record of a nutrition protocol setting: an on/off flag, the last update time, meal
 * counts per meal type and a frequency string. Each new instance gets a fresh ObjectId and a
 * random UUID id.
 */
package com.calnolix.calnolix.models.nutritionProtocolConfig

import io.realm.RealmObject
import java.util.Date
import java.util.UUID
import org.bson.types.ObjectId

/**
 * The count defaults here (1 breakfast, 1 lunch, 2 dinner, 2 snacks) are the same ones the mapper
 * and model use when a count is null.
 */
open class NutritionProtocolConfigEntity(
    var _id: ObjectId = ObjectId(),
    var isEnabled: Boolean = true,
    var lastUpdatedAt: Date? = null,
    var numBreakfastMeals: Long = 1,
    var numDinnerMeals: Long = 2,
    var numLunchMeals: Long = 1,
    var numSnackMeals: Long = 2,
    var nutritionProtocolConfigId: String? = UUID.randomUUID().toString(),
    var type: String? = null
) : RealmObject()
