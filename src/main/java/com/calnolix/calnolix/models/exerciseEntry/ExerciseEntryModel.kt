/*
 * Serializable exercise entry used outside Realm. toEntitySingle maps it to an entity through
 * ExerciseEntryMapper, then looks up a stored entity with the same exerciseEntryId so the result
 * can reuse that entity's _id. nutrients exposes the burned calories as a nutrient map.
 */
package com.calnolix.calnolix.models.exerciseEntry

import app.model.AppName
import app.nutrition.Nutrient
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import java.io.Serializable
import java.util.Date
import reactive.Single

data class ExerciseEntryModel(
    var caloriesBurned: Double? = null,
    var createdAt: Date? = null,
    var duration: Int? = null,
    var exerciseId: String? = null,
    var exerciseType: String? = null,
    var loggedAt: Date? = null,
    var source: AppName? = null,
    var time: String? = null,
    var updatedAt: Date? = null,
    var exerciseEntryId: String? = null
) : Serializable, EntityModel<ExerciseEntryEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<ExerciseEntryEntity> {
        // The mapper returns non-null for a non-null model, so the !! cannot throw here.
        val entity = ExerciseEntryMapper.mapFromModelToEntity(this)!!
        val query = realmStore.QueryBuilder(false, ExerciseEntryEntity::class.java)
        query.addQuery { equalTo("exerciseEntryId", exerciseEntryId) }
        // Keep the _id of an entry already stored under the same exerciseEntryId
        return query.findFirst().map { existingEntity ->
            existingEntity.value?._id?.let { entity._id = it }
            // When no stored entry matches, the entity keeps the fresh ObjectId from its
            // constructor default.
            entity
        }
    }

    /**
     * The map is rebuilt on every read. A null caloriesBurned gives an empty map, while 250.0
     * gives {CALORIES=250.0}.
     */
    val nutrients: Map<Nutrient, Double>
        get() {
            val nutrients: MutableMap<Nutrient, Double> = HashMap()
            if (caloriesBurned != null) {
                nutrients[Nutrient.CALORIES] = caloriesBurned!!
            }
            return nutrients
        }
}
