/*
 * Converts between stored minovex entities and their models. Entity to model builds lesson models
 * through the lesson mapper's createParent and task models through the task mapper, drops any that
 * come back null, and sorts both lists ascending by sortNumber. The stored status string is turned
 * into a ProgressStatus. Model to entity writes the scalar fields, the status key and the tasks.
 * createParent matches the entity-to-model path but can leave the lessons out.
 */
package com.calnolix.calnolix.models.userCourseMinovex

import app.progress.ProgressStatus
import app.util.fromStatusString
import com.calnolix.calnolix.models.EntityMapper
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonMapper
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskMapper
import io.realm.RealmList

/**
 * Converts between stored minovex entities and models; both directions return null for null
 * input.
 */
object UserCourseMinovexMapper : EntityMapper<UserCourseMinovexEntity, UserCourseMinovexModel> {
    override fun mapFromEntityToModel(entity: UserCourseMinovexEntity?): UserCourseMinovexModel? {
        if (entity == null) return null
        // A null lesson list becomes an empty list. For example, sort numbers 3, 1, 2 come out in
        // the order 1, 2, 3.
        val lessons = entity.lessons?.toList()?.mapNotNull {
            UserCourseLessonMapper.createParent(it)
        } ?: emptyList()
        return UserCourseMinovexModel(
                createdAt = entity.createdAt
                , minovexId = entity.minovexId
                , parentLessons = lessons.sortedBy { it.sortNumber }
                , sortNumber = entity.sortNumber
                , status = ProgressStatus.fromStatusString(entity.status)
                , tasks = entity.tasks.toList().mapNotNull { UserCourseTaskMapper.mapFromEntityToModel(it) }.sortedBy { it.sortNumber }
                , updatedAt = entity.updatedAt
        )
    }

    /**
     * Only the minovex's own fields and its tasks are written; parentLessons is not carried
     * back to the entity.
     */
    override fun mapFromModelToEntity(model: UserCourseMinovexModel?): UserCourseMinovexEntity? {
        if (model == null) return null
        // A null status is stored as a null key. Tasks whose mapping returns null are left out of
        // the RealmList.
        return  UserCourseMinovexEntity(
            createdAt = model.createdAt,
            minovexId = model.minovexId,
            sortNumber = model.sortNumber,
            status = model.status?.key,
            tasks = RealmList(*model.tasks.mapNotNull { UserCourseTaskMapper.mapFromModelToEntity(it) }.toTypedArray()),
            updatedAt = model.updatedAt
        )
    }

    /**
     * With deep set to false, parentLessons stays empty and the lessons are never read. Otherwise
     * the result is built the same way as in mapFromEntityToModel. Tasks are always mapped.
     */
    fun createParent(entity: UserCourseMinovexEntity?, deep: Boolean = true): UserCourseMinovexModel? {
        if (entity == null) return null
        val parentLessons = if (deep.not()) {
            emptyList()
        } else {
            val lessons = entity.lessons?.toList()?.mapNotNull {
                UserCourseLessonMapper.createParent(it)
            }
            lessons ?: emptyList()
        }
        return UserCourseMinovexModel(
                createdAt = entity.createdAt
                , minovexId = entity.minovexId
                , parentLessons = parentLessons.sortedBy { it.sortNumber }
                , sortNumber = entity.sortNumber
                , status = ProgressStatus.fromStatusString(entity.status)
                , tasks = entity.tasks.toList().mapNotNull { UserCourseTaskMapper.mapFromEntityToModel(it) }.sortedBy { it.sortNumber }
                , updatedAt = entity.updatedAt
        )
    }

}
