/*
 * Holds one meal item as nullable serving details and nutrient amounts. It exposes the nutrients
 * that are set as a map keyed by Nutrient, and converts itself into a MealItemEntity, wrapped in a
 * Single, through MealItemMapper. As a Serializable data class, it can be passed whole and
 * compared by value across all its fields.
 */
package com.calnolix.calnolix.models.mealItem

import app.nutrition.Nutrient
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single
import java.io.Serializable

/**
 * Every property defaults to null, so MealItemModel() can be built empty and filled field by
 * field. A null value means unknown, not zero.
 */
data class MealItemModel(
        var brandName: String? = null,
        var broadSubcategory: String? = null,
        var calcium: Double? = null,
        var calories: Double? = null,
        var carbohydrate: Double? = null,
        var cholesterol: Double? = null,
        var fat: Double? = null,
        var fiber: Double? = null,
        var foodId: String? = null,
        var foodName: String? = null,
        var mealItemId: String? = null,
        var iron: Double? = null,
        var isCalnoLixUnitMetricServing: Boolean? = null,
        var measurementDescription: String? = null,
        var metricServingAmount: Double? = null,
        var monounsaturatedFat: Double? = null,
        var numberOfUnits: Double? = null,
        var polyunsaturatedFat: Double? = null,
        var potassium: Double? = null,
        var protein: Double? = null,
        var quantity: Double? = null,
        var saturatedFat: Double? = null,
        var servingDescription: String? = null,
        var servingId: String? = null,
        var sodium: Double? = null,
        var sugar: Double? = null,
        var transFat: Double? = null,
        var vitaminA: Double? = null,
        var vitaminC: Double? = null
) : Serializable, EntityModel<MealItemEntity> {

    /**
     * Rebuilt on every read, so each access returns a new HashMap, and changing it does not touch
     * the model. A null field is left out of the map rather than stored as zero. For example, with
     * only calories = 250.0 and protein = 12.0 set, the map holds exactly those two entries.
     */
    val nutrients: Map<Nutrient, Double>
        get() = HashMap<Nutrient, Double>().apply {
            calcium?.also { put(Nutrient.CALCIUM, it) }
            calories?.also { put(Nutrient.CALORIES, it) }
            carbohydrate?.also { put(Nutrient.CARBOHYDRATE, it) }
            cholesterol?.also { put(Nutrient.CHOLESTEROL, it) }
            fat?.also { put(Nutrient.FAT, it) }
            fiber?.also { put(Nutrient.FIBER, it) }
            iron?.also { put(Nutrient.IRON, it) }
            monounsaturatedFat?.also { put(Nutrient.MONOUNSATURATED_FAT, it) }
            polyunsaturatedFat?.also { put(Nutrient.POLYUNSATURATED_FAT, it) }
            potassium?.also { put(Nutrient.POTASSIUM, it) }
            protein?.also { put(Nutrient.PROTEIN, it) }
            saturatedFat?.also { put(Nutrient.SATURATED_FAT, it) }
            sodium?.also { put(Nutrient.SODIUM, it) }
            sugar?.also { put(Nutrient.SUGAR, it) }
            transFat?.also { put(Nutrient.TRANS_FAT, it) }
            sugar?.also { put(Nutrient.SUGAR, it) }
            vitaminA?.also { put(Nutrient.VITAMIN_A, it) }
            vitaminC?.also { put(Nutrient.VITAMIN_C, it) }
        }

    /**
     * The mapping runs as soon as this method is called, not on subscription. The !! turns a null
     * mapper result into a NullPointerException thrown to the caller rather than an error emitted
     * through the Single.
     */
    override fun toEntitySingle(realmStore: RealmStore): Single<MealItemEntity> {
        val entity = MealItemMapper.mapFromModelToEntity(this)!!
        return Single.just(entity)
    }
}
