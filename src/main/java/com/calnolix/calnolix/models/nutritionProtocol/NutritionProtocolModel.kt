/*
 * Holds one nutrition protocol's nutrient targets, averages, date range, recurrence rule and
 * feedback, converts it to a stored entity, and exposes its set nutrients as a map. toEntitySingle
 * maps the model to an entity, looks up the first stored entity with the same nutritionProtocolId,
 * and hands both to copyIdFromExisting so the new entity carries the stored _id.
 */
package com.calnolix.calnolix.models.nutritionProtocol

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import app.api.ValueHolder
import java.io.Serializable
import java.util.Date
import app.nutrition.Nutrient
import reactive.SingleResult
import app.search.RecurrenceRuleParser

/**
 * Every field is nullable and defaults to null, so a model can be built from partial data; a null
 * nutrient counts as unset.
 */
data class NutritionProtocolModel(

    var avgCalories: Double? = null,

    var avgWeight: Double? = null,

    var calcium: Double? = null,

    var calories: Double? = null,

    var carbohydrate: Double? = null,

    var cardio: Double? = null,

    var cholesterol: Double? = null,

    var createdAt: Date? = null,

    var endDate: Date? = null,

    var fat: Double? = null,

    var fiber: Double? = null,

    var nutritionProtocolId: String? = null,

    var iron: Double? = null,

    var potassium: Double? = null,

    var protein: Double? = null,

    var recommendationFeedback: String? = null,

    var rrule: RecurrenceRuleParser? = null,

    var sodium: Double? = null,

    var startDate: Date? = null,

    var sugar: Double? = null,

    var updatedAt: Date? = null,

    var vitaminA: Double? = null,

    var vitaminC: Double? = null,

    var weightChangeRate: Double? = null
) : Serializable, EntityModel<NutritionProtocolEntity> {

    override fun toEntitySingle(realmStore: RealmStore): SingleResult<NutritionProtocolEntity> {
        // The mapper's result is asserted non-null, so a null there throws before any query runs.
        val entity = NutritionProtocolMapper.mapFromModelToEntity(this)!!
        val queryBuilder = com.calnolix.calnolix.realm.QueryBuilder<NutritionProtocolEntity>(false, NutritionProtocolEntity::class.java)
        // The match uses this model's nutritionProtocolId, not _id, which is what lets a fresh
        // mapping find its stored copy.
        queryBuilder.addQuery { equalTo("nutritionProtocolId", nutritionProtocolId) }
        // The returned entity is the newly mapped one, with only its _id possibly replaced.
        return queryBuilder.findFirst()
            .map { existingEntity -> copyIdFromExisting(entity, existingEntity) }
    }

    /**
     * Rebuilt on every read; only the thirteen nutrient fields are read, each only if non-null, so
     * protein = 120.0 and fat = 50.0 alone give a two-entry map.
     */
    val nutrients: Map<Nutrient, Double> get() {
        return hashMapOf<Nutrient, Double>().apply {
            calcium?.let { put(Nutrient.CALCIUM, it) }
            calories?.let { put(Nutrient.CALORIES, it) }
            carbohydrate?.let { put(Nutrient.CARBOHYDRATE, it) }
            cholesterol?.let { put(Nutrient.CHOLESTEROL, it) }
            fat?.let { put(Nutrient.FAT, it) }
            fiber?.let { put(Nutrient.FIBER, it) }
            iron?.let { put(Nutrient.IRON, it) }
            potassium?.let { put(Nutrient.POTASSIUM, it) }
            protein?.let { put(Nutrient.PROTEIN, it) }
            sodium?.let { put(Nutrient.SODIUM, it) }
            sugar?.let { put(Nutrient.SUGAR, it) }
            vitaminA?.let { put(Nutrient.VITAMIN_A, it) }
            vitaminC?.let { put(Nutrient.VITAMIN_C, it) }
        }
    }

    companion object {

        // Reuses the id of an already stored entity so that saving updates it instead of adding a new one.
        internal fun copyIdFromExisting(entity: NutritionProtocolEntity,
                                       existingEntity: ValueHolder<NutritionProtocolEntity>): NutritionProtocolEntity {
            return entity.apply {
                // With no stored match, or a stored _id of null, the mapped entity keeps the _id
                // the mapper gave it.
                existingEntity.value?._id?.let { _id = it }
            }
        }
    }
}
