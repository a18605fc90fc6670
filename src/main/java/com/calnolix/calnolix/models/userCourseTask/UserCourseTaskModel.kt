/*
 * Carries a course task outside Realm, with its status as a CompletionStatus instead of a string,
 * and can be serialized. toEntitySingle converts it through UserCourseTaskMapper, then looks up a
 * stored task with the same taskId and reuses that task's _id.
 */
package com.calnolix.calnolix.models.userCourseTask

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import java.io.Serializable
import java.util.Date
import io.reactivex.rxjava3.core.Single
import app.status.CompletionStatus

data class UserCourseTaskModel(
    var createdAt: Date?,
    var taskId: String,
    var sortNumber: Int,
    var status: CompletionStatus?,
    var updatedAt: Date?
) : Serializable, EntityModel<UserCourseTaskEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<UserCourseTaskEntity> {
        // mapFromModelToEntity returns null only for a null model, and this is never null here, so
        // the !! cannot throw.
        val entity = UserCourseTaskMapper.mapFromModelToEntity(this)!!
        val query = com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseTaskEntity::class.java)
        query.addQuery { equalTo("taskId", taskId) }
        // When no stored task matches, the wrapper's value is null and the entity keeps its fresh
        // ObjectId.
        return query.findFirst()
            .map { existingEntity ->
                // Keep the stored entity's id when one with this taskId already exists
                existingEntity.value?._id?.let { entity._id = it }
                entity
            }
    }

}
