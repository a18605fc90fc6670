/*
 * Converts a food between the generated Food JSON type, FoodModel and the Realm FoodEntity, in
 * both directions for JSON and for entities. Each mapper returns null for null input. The food
 * type label becomes a ProductSource and goes back through its label. Each serving is handed to
 * ServingMapper, and servings that map to null are dropped.
 */
package com.calnolix.calnolix.models.food

import com.calnolix.codegen.models.Food
import com.calnolix.calnolix.models.serving.ServingEntity
import com.calnolix.calnolix.models.serving.ServingMapper
import app.util.TextSpanHashUtils.fromLabel
import io.realm.RealmList
import app.product.source.ProductSource
import java.util.UUID

object FoodMapper {
    fun mapFromJsonToModel(food: Food?): FoodModel? {
        return if (food == null) null else FoodModel(
            brandName = food.brandName,
            foodName = food.foodName,
            foodType = ProductSource.fromLabel(food.foodType),
            foodId = food.id,
            servings = food.servings?.map(ServingMapper::mapFromJsonToModel)?.filterNotNull(),
            subcategories = food.subcategories
        )
    }

    /**
     * toList copies the entity's RealmLists, so the model holds plain Kotlin lists instead of the
     * entity's own lists.
     */
    fun mapFromEntityToModel(entity: FoodEntity?): FoodModel?{
        return if (entity == null) null else FoodModel(
            brandName = entity.brandName,
            foodName = entity.foodName,
            foodType = ProductSource.fromLabel(entity.foodType),
            foodId = entity.foodId,
            servings = entity.servings.toList().mapNotNull {
                entity -> ServingMapper.mapFromEntityToModel(entity)
            },
            subcategories = entity.subcategories.toList()
        )
    }

    fun mapFromModelToJson(model: FoodModel?): Food? {
        return if (model == null) null else Food(
            brandName = model.brandName,
            foodName = model.foodName,
            foodType = model.foodType?.label,
            id = model.foodId,
            servings = model.servings?.mapNotNull { serving ->
                ServingMapper.mapFromModelToJson(
                    serving
                )
            },
            subcategories = model.subcategories
        )
    }

    /**
     * A model without a foodId gets a fresh random UUID, so the built entity's foodId is never
     * null.
     */
    fun mapFromModelToEntity(model: FoodModel?) : FoodEntity?{

        return if (model == null) null else FoodEntity(
            brandName = model.brandName,
            foodId = model.foodId ?: UUID.randomUUID().toString(),
            foodName = model.foodName,
            foodType = model.foodType?.label,
            servings = RealmList(* (model.servings?.map { serving ->
                ServingMapper.mapFromModelToEntity(serving)
            }?.filterNotNull()?.toTypedArray() ?: arrayOf<ServingEntity>())),
            subcategories = RealmList(* (model.subcategories ?: listOf()).toTypedArray())
        )
    }
}
