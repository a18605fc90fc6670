/*
 * Builds a storable food entity from this model as a deferred Single. Each serving becomes an
 * entity in turn, and the results are attached to the mapped food entity. A lookup by foodId then
 * decides whether the entity reuses a stored record's id.
 */
package com.calnolix.calnolix.models.food

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.serving.ServingModel
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmList
import java.io.Serializable
import io.reactivex.rxjava3.core.Single
import app.product.source.ProductSource

data class FoodModel(
    var brandName: String? = null,
    var foodName: String? = null,
    var foodType: ProductSource? = null,
    var foodId: String? = null,
    var servings: List<ServingModel>? = null,
    var subcategories: List<String>? = null
): Serializable, EntityModel<FoodEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<FoodEntity> {
        // The !! throws at once if the mapper returns null for this model.
        val entity = FoodMapper.mapFromModelToEntity(this)!!
        val servingsSingles = servings?.map { servingModel ->
            servingModel.toEntitySingle(realmStore)
        }
        // concat runs the serving Singles in list order, so the servings keep their order; null
        // servings give an empty list.
        return Single.concat(servingsSingles ?: emptyList()).toList()
            .flatMap { servings ->
                entity.servings = RealmList(*servings.toTypedArray())
                com.calnolix.calnolix.realm.QueryBuilder(false, FoodEntity::class.java).apply {
                    addQuery {
                        // The label is needed because the receiver inside apply and addQuery is
                        // not the model.
                        equalTo(FoodEntity::foodId.name, this@FoodModel.foodId)
                    }
                }.findFirst()
                    .map { existingEntity ->
                        // Reuse the id of an already stored food with the same foodId
                        existingEntity.value?._id?.let { entity._id = it }
                        // If nothing matched, the entity keeps whatever _id it already had.
                        entity
                    }
            }
    }
}
