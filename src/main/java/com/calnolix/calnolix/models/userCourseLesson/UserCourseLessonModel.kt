/*
 * Builds the Realm entity for a lesson and emits it as a Single. Each microlesson model is
 * converted to its entity first, one after another, and the results are attached to the mapped
 * lesson entity. A lookup by lessonId then copies the _id of any stored lesson onto the new
 * entity.
 */
package com.calnolix.calnolix.models.userCourseLesson

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexModel
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleModel
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmList
import progress.ProgressStatus
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import java.util.Date

data class UserCourseLessonModel(
    var createdAt: Date?,
    var lessonId: String,
    var microlessons: List<UserCourseMinovexModel>,
    var parentModules: List<UserCourseModuleModel> = listOf(),
    var sortNumber: Int,
    var status: ProgressStatus?,
    var updatedAt: Date?
): Serializable, EntityModel<UserCourseLessonEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<UserCourseLessonEntity> {
        // The mapper result is asserted non-null, so a null return throws here before any Single
        // is built.
        val entity = UserCourseLessonMapper.mapFromModelToEntity(this)!!
        val micros = microlessons.map { model -> model.toEntitySingle(realmStore) }
        // Single.concat subscribes one at a time, so toList keeps the entities in the model order.
        // With no microlessons, the lesson gets an empty RealmList.
        return Single.concat(micros).toList().flatMap { microlessons ->
            entity.microlessons = RealmList(*microlessons.toTypedArray())
            realmStore
                .QueryBuilder(false, UserCourseLessonEntity::class.java)
                .apply {
                    addQuery {
                        equalTo("lessonId", lessonId)
                    }
                }.findFirst().map { existingEntity ->
                    // Reuse the id of an already stored lesson so it gets updated instead of duplicated
                    existingEntity.value?._id?.let { id -> entity._id = id }
                    entity
                }
        }
    }
}
