/*
 * Serializable plain-data view of a course module that can rebuild its Realm entity
 * asynchronously. toEntitySingle maps itself through the mapper, converts each lesson in order,
 * and swaps those lesson entities in. It then looks up a stored module by moduleId so the rebuilt
 * entity takes that record's _id.
 */
package com.calnolix.calnolix.models.userCourseModule

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmList
import java.io.Serializable
import java.util.Date
import io.reactivex.rxjava3.core.Single

data class UserCourseModuleModel(
    var createdAt: Date?,
    var lessons: List<UserCourseLessonModel>,
    var moduleId: String,
    var parentCourses: List<UserCourseModel> = listOf(),
    var sortNumber: Int,
    var updatedAt: Date?
) : Serializable, EntityModel<UserCourseModuleEntity> {
    override fun toEntitySingle(realmStore: RealmStore): Single<UserCourseModuleEntity> {
        // The not-null assertion holds because the mapper returns null only for a null model, and
        // this is never null.
        return UserCourseModuleMapper.mapFromModelToEntity(this)!!.let { mappedEntity ->
            Single.concat(lessons.map { it.toEntitySingle(realmStore) }).toList()
                .flatMap { lessons ->
                    mappedEntity.lessons = RealmList(*lessons.toTypedArray()); realmStore
                        .QueryBuilder<UserCourseModuleEntity>(false, UserCourseModuleEntity::class.java).apply {
                            // Matching is by moduleId only, so a model whose id is not stored
                            // finds nothing and keeps the mapper's fresh ObjectId.
                            addQuery { equalTo("moduleId", moduleId) }
                        }
                        .findFirst()
                        .map { existingEntity ->
                            existingEntity.value?._id?.let {
                                // Reusing the stored _id makes the mapped entity denote the same
                                // record as the one found, rather than a new one.
                                mappedEntity._id = it
                            } ; mappedEntity
                        }
                }
        }
    }
}
