/*
 * Serializable course model whose toEntitySingle builds an entity ready for saving. It maps the
 * course, converts the modules one after another through their own toEntitySingle and attaches the
 * results. It then looks for a stored course with the same courseId so that its id can be reused.
 */
package com.calnolix.calnolix.models.userCourse

import app.enrollment.EnrollmentStatus
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleModel
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmList
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import java.util.Date

data class UserCourseModel(
    var courseId: String,
    var createdAt: Date? = null,
    var modules: List<UserCourseModuleModel>,
    var status: EnrollmentStatus? = null,
    var updatedAt: Date? = null
) : Serializable, EntityModel<UserCourseEntity> {

    /**
     * Lessons are listed in module order, and within each module in that module's own lesson
     * order.
     */
    val allLessons: List<UserCourseLessonModel>
        get() = modules.flatMap { it.lessons }

    override fun toEntitySingle(realmStore: RealmStore): Single<UserCourseEntity> {
        // The mapper returns null only for a null model, so the !! cannot fail here.
        val entity = UserCourseMapper.mapFromModelToEntity(this)!!
        val moduleSingles = modules.map { module -> module.toEntitySingle(realmStore) }
        // concat subscribes to the module singles in sequence, so the collected list keeps module
        // order; the result replaces the modules the mapper built above.
        return Single.concat<UserCourseModuleEntity>(moduleSingles).toList()
                .flatMap { modules ->
                    entity.modules = RealmList(*modules.toTypedArray())
                    val query = com.calnolix.calnolix.realm.QueryBuilder(false, UserCourseEntity::class.java)
                    query.addQuery { equalTo("courseId", courseId) }
                    // When no stored course matches, the wrapper's value is null and the entity
                    // keeps its fresh ObjectId.
                    query.findFirst()
                            .map { existingEntity ->
                                // Keep the id of an already stored course so saving replaces it
                                existingEntity.value?._id?.let { entity._id = it }
                                entity
                            }
                }
    }

}
