/*
 * Represents a meal with its nutrient totals, image, recipe and items, and turns itself into a
 * Realm MealEntity asynchronously. The meal's own fields are mapped first. Then the image, the
 * recipe and every meal item are each converted through their own toEntitySingle. Once all three
 * results are ready, they are attached to the entity. Finally, a stored meal with the same mealId
 * is looked up so that its _id carries over.
 */
package com.calnolix.calnolix.models.meal

import app.model.events.EventType
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.image.ImageEntity
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.mealItem.MealItemEntity
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.recipe.RecipeEntity
import com.calnolix.calnolix.models.recipe.RecipeModel
import com.calnolix.calnolix.realm.RealmStore
import app.diet2.DietaryPreference
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import app.api.ValueHolder
import io.realm.RealmList
import java.io.Serializable
import java.util.Date
import app.meal.kind.MealType
import io.reactivex.rxjava3.core.Single
import app.search.mapToOptionalSingle

data class MealModel(
    override var calciumTotal: Double? = null,
    override var calorieTotal: Double? = null,
    override var carbohydrateTotal: Double? = null,
    override var cholesterolTotal: Double? = null,
    override var createdAt: java.util.Date? = null,
    override var description: String? = null,
    override var dietaryCategories: List<DietaryPreference>? = null,
    override var fatTotal: Double? = null,
    override var fiberTotal: Double? = null,
    var mealId: String? = null,
    override var image: ImageModel? = null,
    override var ironTotal: Double? = null,
    override var isFavorited: Boolean? = null,
    override var libraries: List<String>? = null,
    override var loggedAt: java.util.Date? = null,
    private var _mealItems: List<MealItemModel>? = null,
    override var mealName: String? = null,
    override var mealType: MealType? = null,
    override var mealTypes: List<MealType>? = null,
    override var monounsaturatedFatTotal: Double? = null,
    override var numberOfServings: Double? = null,
    override var parentMealId: String? = null,
    override var polyunsaturatedFatTotal: Double? = null,
    override var potassiumTotal: Double? = null,
    override var proteinTotal: Double? = null,
    override var recipe: RecipeModel? = null,
    override var saturatedFatTotal: Double? = null,
    override var sodiumTotal: Double? = null,
    override var sourceType: EventType? = null,
    override var subcategories: List<String>? = null,
    override var sugarTotal: Double? = null,
    override var tags: List<String>? = null,
    override var transFatTotal: Double? = null,
    override var updatedAt: java.util.Date? = null,
    override var vitaminATotal: Double? = null,
    override var vitaminCTotal: Double? = null,
) : BaseMeal(_mealItems, mealId), Serializable, com.calnolix.calnolix.models.EntityModel<MealEntity> {

    init {
        setMealItems(_mealItems)
    }

  override fun toEntitySingle(
    realmStore: com.calnolix.calnolix.realm.RealmStore
  ): Single<MealEntity> {
    // The `!!` throws at call time if the mapper returns null, before any Single is built, so
    // callers see an exception rather than an onError signal.
    val entity = MealMapper.mapFromModelToEntity(this)!!

    // Map image
    val imageSingle = image?.toEntitySingle(realmStore)
      ?.mapToOptionalSingle { it }
      ?: SingleJust(ValueHolder<ImageEntity>(null))

    // Map recipe
    val recipeSingle = recipe?.toEntitySingle(realmStore)
      ?.mapToOptionalSingle { it }
      ?: SingleJust(ValueHolder<RecipeEntity>(null))

    // Map meal items
    val mealItemSingles = _mealItems?.map { it.toEntitySingle(realmStore) } ?: emptyList()
    // concat subscribes to the item Singles one after another, so the list keeps the order of
    // _mealItems; with no items it emits an empty list and the chain still continues.
    val mealItemListSingle = Single.concat(mealItemSingles).toList()

    // zip emits only after all three sources succeed; an error from any item, the image or the
    // recipe fails the whole result.
    return Single.zip(mealItemListSingle, imageSingle, recipeSingle, ::Triple)
      .flatMap { (mealItems, image, recipe) ->
        saveEntityWithRelations(entity, realmStore, this, mealItems, image, recipe)
      }
  }

  companion object {
        /**
         * Fills in the related entities, then resolves the _id through a query; nothing here
         * writes to Realm.
         */
        private fun saveEntityWithRelations(
      entity: MealEntity,
      realmStore: com.calnolix.calnolix.realm.RealmStore,
      model: MealModel,
      mealItems: List<MealItemEntity>,
      image: ValueHolder<ImageEntity>,
      recipe: ValueHolder<RecipeEntity>,
    ): Single<MealEntity> {
      // The item list replaces whatever the mapper put in mealItems.
      entity.mealItems = RealmList(*mealItems.toTypedArray())
      entity.image = image.value
      entity.recipe = recipe.value

      // Look up an already stored meal with the same mealId so its id is reused
      return com.calnolix.calnolix.realm.QueryBuilder<MealEntity>(
        false,
        MealEntity::class.java
      ).apply { addQuery { equalTo("mealId", model.mealId) } }
        .findFirst()
        .map { existingEntity -> copyExistingId(entity, existingEntity) }
    }

    /**
     * If a stored meal was found and has an _id, such as "a1", entity._id becomes "a1"; otherwise
     * the _id from the mapper stays.
     */
    internal fun copyExistingId(entity: MealEntity, existingEntity: ValueHolder<MealEntity>): MealEntity {
      existingEntity.value?._id?.let { entity._id = it }
      return entity
    }
  }
}
