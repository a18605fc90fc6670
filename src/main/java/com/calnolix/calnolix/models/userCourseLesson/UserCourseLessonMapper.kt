/*
 * Converts lessons in both directions between Realm entities and plain models, handing
 * microlessons to UserCourseMinovexMapper and parent modules to UserCourseModuleMapper. Going to a
 * model sorts microlessons and modules by sortNumber and turns the stored status string into a
 * ProgressStatus. Going to an entity keeps the model's microlesson order and stores the status's
 * value.
 */
package com.calnolix.calnolix.models.userCourseLesson

import com.calnolix.calnolix.models.EntityMapper
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexMapper
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleMapper
import io.realm.RealmList
import progress.ProgressStatus
import app.util.toStatus

/**
 * A singleton that holds no state, so every call depends only on its argument.
 */
object UserCourseLessonMapper :
    EntityMapper<UserCourseLessonEntity, UserCourseLessonModel> {

    /**
     * Returns null for a null entity, and any microlesson the nested mapper returns null for is
     * dropped. Microlessons are shallow-mapped with false and sorted, so sortNumbers 3, 1, 2 come
     * out as 1, 2, 3. Parent modules are filled only when loadChildren is true.
     */
    fun createParent(
        entity: UserCourseLessonEntity?,
        loadChildren: Boolean = true
    ): UserCourseLessonModel? {

        return entity?.let { lessonEntity ->
            UserCourseLessonModel(
                createdAt = lessonEntity.createdAt,
                lessonId = lessonEntity.lessonId,
                microlessons = lessonEntity.microlessons.toList().mapNotNull { microEntity ->
                    UserCourseMinovexMapper.createParent(microEntity, false)
                }.sortedBy { it.sortNumber },
                parentModules = if (loadChildren)
                    lessonEntity.modules?.toList()?.mapNotNull { moduleEntity ->
                        UserCourseModuleMapper.createParent(moduleEntity)
                    }?.sortedBy { it.sortNumber } ?: emptyList()
                else
                    emptyList(),
                sortNumber = lessonEntity.sortNumber,
                status = ProgressStatus.toStatus(lessonEntity.status),
                updatedAt = lessonEntity.updatedAt
            )
        }
    }

    /**
     * Unlike createParent, microlessons go through the full nested mapping and parent modules are
     * always loaded; a null backlink gives an empty list.
     */
    override fun mapFromEntityToModel(entity: UserCourseLessonEntity?): UserCourseLessonModel? =
        entity?.let { lessonEntity ->
            UserCourseLessonModel(
                createdAt = lessonEntity.createdAt,
                lessonId = lessonEntity.lessonId,
                microlessons = lessonEntity.microlessons.toList().mapNotNull { microEntity ->
                    UserCourseMinovexMapper.mapFromEntityToModel(microEntity)
                }.sortedBy { it.sortNumber },
                parentModules = lessonEntity.modules?.toList()?.mapNotNull { moduleEntity ->
                    UserCourseModuleMapper.createParent(moduleEntity)
                }?.sortedBy { it.sortNumber } ?: emptyList(),
                sortNumber = lessonEntity.sortNumber,
                status = ProgressStatus.toStatus(lessonEntity.status),
                updatedAt = lessonEntity.updatedAt
            )
        }

    /**
     * _id is not copied, so the new entity gets a fresh ObjectId, and parentModules is dropped
     * because modules is a backlink. A null status is stored as null.
     */
    override fun mapFromModelToEntity(model: UserCourseLessonModel?): UserCourseLessonEntity? =
        model?.let { lessonModel ->
            UserCourseLessonEntity(
                createdAt = lessonModel.createdAt,
                lessonId = lessonModel.lessonId,
                microlessons = RealmList<UserCourseMinovexEntity>(*lessonModel.microlessons.mapNotNull { microModel ->
                    UserCourseMinovexMapper.mapFromModelToEntity(microModel)
                }.toTypedArray()),
                sortNumber = lessonModel.sortNumber,
                status = lessonModel.status?.value,
                updatedAt = lessonModel.updatedAt
            )
        }
}
