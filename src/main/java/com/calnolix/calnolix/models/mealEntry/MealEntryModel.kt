/*
 * Converts a meal-entry model, which holds nullable nutrient totals, meal metadata, child meal
 * items, an image and a recipe, into its Realm entity. toEntitySingle first maps the flat fields,
 * then gets entities for the children through their own toEntitySingle calls and waits for all of
 * them. It attaches the children to the entity and then looks up any stored entry with the same
 * mealEntryId, so the result carries that entry's _id.
 */
package com.calnolix.calnolix.models.mealEntry

import app.diet2.DietaryPreference
import app.meal.kind.MealType
import app.model.events.EventType
import app.search.mapToOptionalSingle
import app.api.ValueHolder as Optional
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.image.ImageEntity
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.meal.setMealItems
import com.calnolix.calnolix.models.mealItem.MealItemEntity
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.recipe.RecipeEntity
import com.calnolix.calnolix.models.recipe.RecipeModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.realm.RealmList
import java.io.Serializable
import java.util.Date
import io.reactivex.rxjava3.core.Single

/**
 * The item list and mealEntryId are passed to BaseMeal's constructor. Every property is nullable
 * and defaults to null, so any subset can be set.
 */
data class MealEntryModel(
    override var calciumTotal: Double? = null,
    override var calorieTotal: Double? = null,
    override var carbohydrateTotal: Double? = null,
    override var cholesterolTotal: Double? = null,
    override var createdAt: Date? = null,
    override var description: String? = null,
    override var dietaryCategories: List<DietaryPreference>? = null,
    override var fatTotal: Double? = null,
    override var fiberTotal: Double? = null,
    var mealEntryId: String? = null,
    override var image: ImageModel? = null,
    override var ironTotal: Double? = null,
    override var isFavorited: Boolean? = null,
    override var libraries: List<String>? = null,
    override var loggedAt: Date? = null,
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
    override var updatedAt: Date? = null,
    override var vitaminATotal: Double? = null,
    override var vitaminCTotal: Double? = null,
): BaseMeal(_mealItems, mealEntryId), Serializable, EntityModel<MealEntryEntity> {

    init {
        // Runs on every construction, including for copy() results, because a data class copy
        // calls the primary constructor.
        setMealItems(baseMealItems)
    }

    override fun toEntitySingle(realmStore: RealmStore): Single<MealEntryEntity> {
        // The !! throws NullPointerException if the mapper returns null, and it does so when
        // toEntitySingle is called, not on subscription.
        val mealEntry = MealEntryMapper.mapFromModelToEntity(this)!!
        // With no image this still gives a Single holding an empty Optional, so the zip below
        // always gets three sources. The recipe on the next line works the same way.
        val imagesSingle = image?.toEntitySingle(realmStore)?.mapToOptionalSingle { it } ?: SingleJust<Optional<ImageEntity>>(Optional(null))
        val recipeSingle = recipe?.toEntitySingle(realmStore)?.mapToOptionalSingle { it } ?: SingleJust<Optional<RecipeEntity>>(Optional(null))
        // concat subscribes to the item Singles one after another and toList keeps that order, so
        // items [A, B] give entities [A', B']. A null or empty item list gives an empty list.
        val mealItemsSingle = Single.concat(_mealItems?.map { it.toEntitySingle(realmStore) } ?: emptyList()).toList()

        // zip emits only after all three sources succeed, and an error from any one fails the
        // whole Single.
        return Single.zip<MutableList<MealItemEntity>, Optional<ImageEntity>, Optional<RecipeEntity>, Triple<MutableList<MealItemEntity>, Optional<ImageEntity>, Optional<RecipeEntity>>>(
            mealItemsSingle,
            imagesSingle,
            recipeSingle
        ) { t1, t2, t3 -> Triple(t1, t2, t3) }
            .flatMap { (mealItems, image, recipe) ->
                mealEntry.mealItems = RealmList<MealItemEntity>(*mealItems.toTypedArray())
                // value is null when there was no image or recipe, which leaves that relation
                // empty on the entity.
                mealEntry.image = image.value
                mealEntry.recipe = recipe.value
                // Searches stored MealEntryEntity rows whose mealEntryId field equals this model's
                // mealEntryId.
                com.calnolix.calnolix.realm.QueryBuilder(false, MealEntryEntity::class.java).apply {
                    addQuery { equalTo("mealEntryId", this@MealEntryModel.mealEntryId) }
                }.findFirst().map { existingEntity ->
                    // Keep the _id of an already stored entry with the same mealEntryId
                    existingEntity.value?._id?.let { mealEntry._id = it }
                    // Emits the same entity instance that was built on the first line, now with
                    // its children attached. When no stored row matches, _id stays as the mapper
                    // set it.
                    mealEntry
                }
            }
    }
}
