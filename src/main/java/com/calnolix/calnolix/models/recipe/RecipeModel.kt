/*
 * Serializable in-app recipe with all fields nullable, which turns itself into a RecipeEntity by
 * going through RecipeMapper.
 */
package com.calnolix.calnolix.models.recipe

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.direction.DirectionModel
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.realm.RealmStore
import app.difficulty.DifficultyLevel
import reactive.Single
import java.io.Serializable

data class RecipeModel(
    var cookTimeMin: Int? = null,
    var creatorId: String? = null,
    var difficulty: DifficultyLevel? = null,
    var directions: List<DirectionModel>? = null,
    var preparationTimeMin: Int? = null,
    var servingYield: Double? = null,
    var sourceImage: ImageModel? = null,
    var sourceName: String? = null,
    var sourceUrl: String? = null
) : Serializable, EntityModel<RecipeEntity> {
    override fun toEntitySingle(realmStore: RealmStore): Single<RecipeEntity> {
        // The non-null assertion holds because the mapper returns null only for null input, and
        // this is never null. The entity is built eagerly, before anyone subscribes.
        val entity = RecipeMapper.mapFromModelToEntity(this)!!
        return Single.just(entity)
    }
}
