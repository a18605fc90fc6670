/*
 * Serializable weight-entry model that can produce a Realm entity ready to be saved.
 * toEntitySingle maps the model through WeightEntryMapper, then asynchronously looks up a stored
 * entity with the same weightEntryId and adopts its primary key when one is found.
 */
package com.calnolix.calnolix.models.weightEntry

import app.model.AppName
import app.model.unit.WeightUnit
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import java.io.Serializable
import java.util.Date
import io.reactivex.rxjava3.core.Single

data class WeightEntryModel(
    var createdAt: Date? = null,
    var weightEntryId: String? = null,
    var loggedAt: Date? = null,
    var source: AppName? = null,
    var units: WeightUnit? = null,
    var updatedAt: Date? = null,
    var weight: Double? = null
) : EntityModel<WeightEntryEntity>, Serializable {

    override fun toEntitySingle(realmStore: RealmStore): Single<WeightEntryEntity> {
        // The receiver is never null, so the mapper always returns an entity here.
        val entity = WeightEntryMapper.mapFromModelToEntity(this)!!
        val query = realmStore.QueryBuilder(false, WeightEntryEntity::class.java)
        query.addQuery {
            equalTo("weightEntryId", weightEntryId)
        }
        // Reuse the stored entity's id so the existing record is overwritten
        return query.findFirst().map { existingEntity ->
            existingEntity.value?._id?.let {
                entity._id = it
            }
            // When no stored entity matches, the entity keeps the fresh ObjectId from its
            // constructor default and so has a new primary key.
            entity
        }
    }
}
