/*
 * Converts module entities to serializable models and back. Both entity-to-model paths sort
 * lessons by sortNumber and build parent courses through UserCourseMapper.createParent.
 * createParent differs in passing false to each lesson's createParent and in being able to leave
 * parents empty. The reverse path carries no parents and leaves _id at its default.
 */
package com.calnolix.calnolix.models.userCourseModule

import com.calnolix.calnolix.models.EntityMapper
import com.calnolix.calnolix.models.userCourse.UserCourseMapper
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonMapper
import io.realm.RealmList

object UserCourseModuleMapper : EntityMapper<UserCourseModuleEntity, UserCourseModuleModel> {
    override fun mapFromEntityToModel(entity: UserCourseModuleEntity?): UserCourseModuleModel? {
        with(entity) {
            // A null input maps to null instead of throwing.
            this ?: return null

            // Lessons that map to null are dropped before sorting, so the model's order follows
            // sortNumber, not stored order; stored sortNumbers 3, 1 come out as 1, 3.
            return UserCourseModuleModel(
                createdAt = createdAt,
                lessons = lessons.toList().mapNotNull { UserCourseLessonMapper.mapFromEntityToModel(it) }.sortedBy { it.sortNumber },
                moduleId = moduleId,
                parentCourses = courses?.toList()?.mapNotNull { UserCourseMapper.createParent(it) } ?: listOf(),
                sortNumber = sortNumber,
                updatedAt = updatedAt
            )
        }
    }

    /**
     * With hasUniqueId false, parentCourses is left empty instead of being built from the
     * back-link.
     */
    fun createParent(entity: UserCourseModuleEntity?, hasUniqueId: Boolean = true): UserCourseModuleModel? {
        with(entity) {
            this ?: return null

            return UserCourseModuleModel(
                createdAt = createdAt,
                lessons = lessons.toList().mapNotNull { UserCourseLessonMapper.createParent(it, false) }.sortedBy { it.sortNumber },
                moduleId = moduleId,
                parentCourses = if (hasUniqueId) courses?.toList()?.mapNotNull { UserCourseMapper.createParent(it) } ?: listOf() else listOf(),
                sortNumber = sortNumber,
                updatedAt = updatedAt
            )
        }
    }

    /**
     * parentCourses is not carried over, and _id keeps its default, a new ObjectId;
     * UserCourseModuleModel.toEntitySingle later copies in a stored _id when one matches.
     */
    override fun mapFromModelToEntity(model: UserCourseModuleModel?): UserCourseModuleEntity? {
        with(model) {
            this ?: return null

            return UserCourseModuleEntity(
                createdAt = createdAt,
                lessons = RealmList(*lessons.mapNotNull { UserCourseLessonMapper.mapFromModelToEntity(it) }.toTypedArray()),
                moduleId = moduleId,
                sortNumber = sortNumber,
                updatedAt = updatedAt
            )
        }
    }
}
