/*
 * Models one logged food entry as optional nutrient amounts, timestamps, meal type and serving
 * details, and is serializable. The nutrients getter gathers the amounts that are set into a map
 * keyed by Nutrient. toEntitySingle turns the model into a storable FoodEntryEntity: it maps the
 * fields with FoodEntryMapper, then looks for a stored entity with the same foodEntryId and copies
 * its _id into the new one.
 */
package com.calnolix.calnolix.models.foodEntry

import app.api.ValueHolder
import app.meal.kind.MealType
import app.nutrition.Nutrient
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import io.reactivex.rxjava3.core.Single

data class FoodEntryModel(
    var calcium: Double? = null,
    var calories: Double? = null,
    var carbohydrate: Double? = null,
    var cholesterol: Double? = null,
    var createdAt: Date? = null,
    var fat: Double? = null,
    var fiber: Double? = null,
    var foodEntryDescription: String? = null,
    var foodEntryName: String? = null,
    var foodId: String? = null,
    var foodEntryId: String? = null,
    var iron: Double? = null,
    var isCalnoLixUnitMetricServing: Boolean? = null,
    var loggedAt: Date? = null,
    var mealType: MealType? = null,
    var monounsaturatedFat: Double? = null,
    var numberOfUnits: Double? = null,
    var polyunsaturatedFat: Double? = null,
    var potassium: Double? = null,
    var protein: Double? = null,
    var quantity: Double? = null,
    var saturatedFat: Double? = null,
    var servingId: String? = null,
    var sodium: Double? = null,
    var sugar: Double? = null,
    var transFat: Double? = null,
    var updatedAt: Date? = null,
    var vitaminA: Double? = null,
    var vitaminC: Double? = null
): Serializable, EntityModel<FoodEntryEntity> {

    /**
     * A new HashMap is built on each read, and null fields are left out, so a missing key means
     * the amount is unset rather than zero; for example, calories 250.0 with protein null gives
     * CALORIES=250.0 and no PROTEIN key.
     */
    val nutrients: Map<Nutrient, Double> get() {
        val nutrients = HashMap<Nutrient, Double>()

        calcium?.let { nutrients[Nutrient.CALCIUM] = it }
        calories?.let { nutrients[Nutrient.CALORIES] = it }
        carbohydrate?.let { nutrients[Nutrient.CARBOHYDRATE] = it }
        cholesterol?.let { nutrients[Nutrient.CHOLESTEROL] = it }
        fat?.let { nutrients[Nutrient.FAT] = it }
        fiber?.let { nutrients[Nutrient.FIBER] = it }
        iron?.let { nutrients[Nutrient.IRON] = it }
        monounsaturatedFat?.let { nutrients[Nutrient.MONOUNSATURATED_FAT] = it }
        polyunsaturatedFat?.let { nutrients[Nutrient.POLYUNSATURATED_FAT] = it }
        potassium?.let { nutrients[Nutrient.POTASSIUM] = it }
        protein?.let { nutrients[Nutrient.PROTEIN] = it }
        saturatedFat?.let { nutrients[Nutrient.SATURATED_FAT] = it }
        sodium?.let { nutrients[Nutrient.SODIUM] = it }
        sugar?.let { nutrients[Nutrient.SUGAR] = it }
        transFat?.let { nutrients[Nutrient.TRANS_FAT] = it }
        sugar?.let { nutrients[Nutrient.SUGAR] = it }
        vitaminA?.let { nutrients[Nutrient.VITAMIN_A] = it }
        vitaminC?.let { nutrients[Nutrient.VITAMIN_C] = it }

        return nutrients
    }

    override fun toEntitySingle(realmStore: RealmStore): Single<FoodEntryEntity> {
        // The !! throws a NullPointerException if the mapper returns null, before any query is
        // built.
        val newEntity = FoodEntryMapper.mapFromModelToEntity(this)!!

        val query = com.calnolix.calnolix.realm.QueryBuilder(false, FoodEntryEntity::class.java)
        // Matches stored entities on foodEntryId only, and findFirst below takes the first match.
        query.addQuery { equalTo("foodEntryId", this@FoodEntryModel.foodEntryId) }

        // The Single always emits newEntity; when no stored entity matches, the holder's value is
        // null and newEntity keeps the _id the mapper gave it.
        return query.findFirst()
            .map { existing: ValueHolder<FoodEntryEntity> ->
                // Reuse the id of an already stored entry so that saving updates it
                (existing.value as FoodEntryEntity?)?._id?.let { newEntity._id = it }

                newEntity
            }
    }
}
