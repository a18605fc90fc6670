/*
 * Realm-persisted form of a recipe. The numeric times and the yield are non-null and default to
 * zero, difficulty is kept as its string value, and directions are held in a RealmList.
 */
package com.calnolix.calnolix.models.recipe

import com.calnolix.calnolix.models.direction.DirectionEntity
import com.calnolix.calnolix.models.image.ImageEntity
import io.realm.RealmList
import io.realm.RealmObject

open class RecipeEntity(
    var cookTimeMin: Long = 0,
    var creatorId: String? = null,
    var difficulty: String? = null,
    var directions: RealmList<DirectionEntity> = RealmList(),
    var preparationTimeMin: Long = 0,
    var servingYield: Double = 0.0,
    var sourceImage: ImageEntity? = null,
    var sourceName: String? = null,
    var sourceUrl: String? = null
) : RealmObject()
