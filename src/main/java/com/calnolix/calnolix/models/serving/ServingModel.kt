package com.calnolix.calnolix.models.serving

import app.nutrition.Nutrient
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import java.io.Serializable
import reactive.Single

data class ServingModel(
    var calcium: Double? = null,
    var calories: Double? = null,
    var carbohydrate: Double? = null,
    var cholesterol: Double? = null,
    var fat: Double? = null,
    var fiber: Double? = null,
    var servingId: String? = null,
    var iron: Double? = null,
    var isDefault: Boolean? = null,
    /*
     * True for the metric variant of a serving; see getUniqueServingId().
     */
    var isCalnoLixUnitMetricServing: Boolean? = null,
    var measurementDescription: String? = null,
    /*
     * The serving amount in terms of metric mass / volume.
     */
    var metricServingAmount: Double? = null,
    /*
     * The unit of metricServingAmount.
     */
    var metricServingUnit: String? = null,
    var monounsaturatedFat: Double? = null,
    /*
     * The number of units for this serving (e.g. 1 cup or 2 cups).
     */
    var numberOfUnits: Double? = null,
    var polyunsaturatedFat: Double? = null,
    var potassium: Double? = null,
    var protein: Double? = null,
    var saturatedFat: Double? = null,
    var servingDescription: String? = null,
    var sodium: Double? = null,
    var sugar: Double? = null,
    var transFat: Double? = null,
    var unitMetricToDefaultMetricServingRatio: Double? = null,
    var vitaminA: Double? = null,
    var vitaminC: Double? = null,
) : Serializable,
    EntityModel<ServingEntity> {
    /**
     * Each read builds a fresh map from the current field values, so later changes to the fields
     * are not reflected in an earlier copy.
     */
    val nutrients: Map<Nutrient, Double>
        get() {
            // Null fields are left out, so a missing key means unknown, not zero; a stored 0.0 is
            // kept.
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
            vitaminA?.let { nutrients[Nutrient.VITAMIN_A] = it }
            vitaminC?.let { nutrients[Nutrient.VITAMIN_C] = it }
            return nutrients
        }

    /**
     * Returns the serving id, with a suffix appended when this is a metric serving,
     * so that it differs from the id of the matching custom-unit serving.
     */
    fun getUniqueServingId(): String? {
        // A null flag counts as false, so the plain servingId is returned.
        if (isCalnoLixUnitMetricServing ?: false) {
            // A null servingId still yields a non-null id made of the suffix alone; for example
            // "123" becomes "123_calnoLixUnitMetricServing".
            return (servingId ?: "") + "_calnoLixUnitMetricServing"
        }
        return servingId
    }

    override fun toEntitySingle(realmStore: RealmStore): Single<ServingEntity> {
        val entity = ServingMapper.mapFromModelToEntity(this)
        // If the mapper returns null this throws NullPointerException here, before any Single
        // exists, rather than emitting an error.
        return Single.just(entity!!)
    }
}
