/*
 * Converts course entities to models and models to entities, handing each module to
 * UserCourseModuleMapper; a null input gives a null result. On the model side, modules come out
 * sorted by sortNumber. Status is an EnrollmentStatus on the model and its value string on the
 * entity.
 */
package com.calnolix.calnolix.models.userCourse

import app.enrollment.EnrollmentStatus
import app.util.DataUtils
import com.calnolix.calnolix.models.EntityMapper
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleMapper
import io.realm.RealmList

object UserCourseMapper : EntityMapper<UserCourseEntity, UserCourseModel> {

    /**
     * Same as mapFromEntityToModel, except that modules go through
     * UserCourseModuleMapper.createParent with false as the second argument.
     */
    fun createParent(entity: UserCourseEntity?): UserCourseModel? {
        return entity?.run {
            UserCourseModel(
                courseId = courseId,
                createdAt = createdAt,
                modules = modules.toList().mapNotNull { UserCourseModuleMapper.createParent(it, false) }.sortedBy { it.sortNumber },
                status = with(DataUtils) { EnrollmentStatus.fromEnrollmentString(status) },
                updatedAt = updatedAt
            )
        }
    }

    override fun mapFromEntityToModel(entity: UserCourseEntity?): UserCourseModel? {
        return entity?.run {
            UserCourseModel(
                courseId = courseId,
                createdAt = createdAt,
                modules = modules.toList().mapNotNull(UserCourseModuleMapper::mapFromEntityToModel).sortedBy { it.sortNumber },
                status = with(DataUtils) { EnrollmentStatus.fromEnrollmentString(status) },
                updatedAt = updatedAt
            )
        }
    }

    override fun mapFromModelToEntity(model: UserCourseModel?): UserCourseEntity? {
        return model?.run {
            // _id is not passed, so the new entity gets a fresh ObjectId from the constructor
            // default.
            UserCourseEntity(
                courseId = courseId,
                createdAt = createdAt,
                modules = RealmList(*modules.mapNotNull(UserCourseModuleMapper::mapFromModelToEntity).toTypedArray()),
                status = status?.value,
                updatedAt = updatedAt
            )
        }
    }

}
