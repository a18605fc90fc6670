/*
 * Serializable model of a minovex with its parent lessons and ordered tasks. toEntitySingle turns
 * it into a stored entity. It maps the fields, converts each task through that task's own
 * toEntitySingle, and then looks for a stored record with the same minovexId. If one is found, its
 * _id is copied onto the new entity.
 */
package com.calnolix.calnolix.models.userCourseMinovex

import app.progress.ProgressStatus
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskModel
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmList
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import java.util.Date

data class UserCourseMinovexModel(var createdAt: Date?
                                      , var minovexId: String
                                      , var parentLessons: List<UserCourseLessonModel> = emptyList()
                                      , var sortNumber: Int
                                      , var status: ProgressStatus?
                                      , var tasks: List<UserCourseTaskModel> = emptyList()
                                      , var updatedAt: Date?) : Serializable, EntityModel<UserCourseMinovexEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<UserCourseMinovexEntity> {
        // The mapper returns null only for null input, so the non-null assertion on this holds.
        val entity = UserCourseMinovexMapper.mapFromModelToEntity(this)!!
        // Single.concat runs the task conversions one after another, and toList keeps them in the
        // same order. With no tasks, toList emits an empty list.
        return Single.concat(tasks.map { taskModel ->
            taskModel.toEntitySingle(realmStore)
        }).toList()
                .flatMap { taskEntities: List<UserCourseTaskEntity> ->
                    entity.tasks = RealmList(*taskEntities.toTypedArray())
                    val query = com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseMinovexEntity::class.java)
                    // Matches any stored record with the same minovexId.
                    query.addQuery { equalTo("minovexId", minovexId) }
                    // If findFirst's value is null, no _id is copied and the entity keeps the _id
                    // it was built with.
                    query.findFirst().map {
                        // Reuse the stored record's id so the saved entity replaces it
                        val minovexEntity = it.value
                        minovexEntity?._id?.let { id -> entity._id = id }
                        entity
                    }
                }
    }
}
