/*
 * Realm-backed record of one lesson's progress that owns an ordered list of microlesson entities
 * and sees its parent modules only through a backlink. cascadeDelete removes the children first
 * and then this lesson through deleteIfUnlinked, and totalLinkedObjects reports how many modules
 * still link here.
 */
package com.calnolix.calnolix.models.userCourseLesson

import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import org.bson.types.ObjectId
import app.realm.store.LinkedObject
import storeutil.deleteIfUnlinked
import java.util.Date
import java.util.UUID

open class UserCourseLessonEntity(
    createdAt: Date? = null,
    _id: ObjectId = ObjectId(),
    lessonId: String = UUID.randomUUID().toString(),
    microlessons: RealmList<UserCourseMinovexEntity> = RealmList(),
    sortNumber: Int = 0,
    status: String? = null,
    updatedAt: Date? = null
) : RealmObject(), LinkedObject {
    var createdAt = createdAt
    var _id = _id
    var lessonId = lessonId
    var microlessons = microlessons

    /**
     * Backlink made of the module entities whose "lessons" list holds this lesson; Realm fills it
     * for managed objects and code never assigns it.
     */
    @LinkingObjects("lessons")
    val modules: RealmResults<UserCourseModuleEntity>? = null
    var sortNumber = sortNumber
    var status = status
    var updatedAt = updatedAt

    open fun cascadeDelete() {
        // Walking from the last index down keeps the remaining indices valid if a child's deletion
        // also drops it from this list.
        for (i in microlessons.size - 1 downTo 0) {
            microlessons[i]?.cascadeDelete()
        }
        this.deleteIfUnlinked()
    }

    /**
     * A null backlink counts as zero linking modules.
     */
    override fun totalLinkedObjects(): Int = modules?.size ?: 0
}
