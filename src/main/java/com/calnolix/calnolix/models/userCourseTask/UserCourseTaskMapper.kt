/*
 * Converts between the stored task and its model, and is the only place in these files where the
 * stored status string and CompletionStatus meet.
 */
package com.calnolix.calnolix.models.userCourseTask

import com.calnolix.calnolix.models.EntityMapper
import app.status.CompletionStatus

object UserCourseTaskMapper : EntityMapper<UserCourseTaskEntity, UserCourseTaskModel> {
    override fun mapFromEntityToModel(entity: UserCourseTaskEntity?): UserCourseTaskModel? {
        return entity?.let {
            // Only the exact strings "completed" and "incomplete" become a status; null or any
            // other string, including one that differs only in case, gives a null status.
            UserCourseTaskModel(
                it.createdAt,
                it.taskId,
                it.sortNumber,
                when (it.status) {
                    "completed" -> CompletionStatus.Completed
                    "incomplete" -> CompletionStatus.Incomplete
                    else -> null
                },
                it.updatedAt
            )
        }
    }

    override fun mapFromModelToEntity(model: UserCourseTaskModel?): UserCourseTaskEntity? {
        return model?.let {
            // The model has no _id, so the new entity keeps the fresh ObjectId from its default,
            // and the status is written as the enum's label.
            UserCourseTaskEntity(
                createdAt = it.createdAt,
                taskId = it.taskId,
                sortNumber = it.sortNumber,
                status = it.status?.label,
                updatedAt = it.updatedAt
            )
        }
    }
}
