/*
 * Realm entity for a microlesson, holding its ordered tasks and a backlink to the lessons that
 * list it.
 */
package com.calnolix.calnolix.models.userCourseMinovex

import storeutil.deleteIfUnlinked
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import app.realm.store.LinkedObject
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

open class UserCourseMinovexEntity(
    var createdAt: Date? = null,
    var _id: ObjectId = ObjectId(),
    var minovexId: String = UUID.randomUUID().toString(),
    var sortNumber: Int = 0,
    var status: String? = null,
    var tasks: RealmList<UserCourseTaskEntity> = RealmList(),
    var updatedAt: Date? = null
): RealmObject(), LinkedObject {

    /**
     * Realm fills this backlink from the microlessons list of each UserCourseLessonEntity; it is
     * read-only here.
     */
    @LinkingObjects("microlessons")
    val lessons: RealmResults<UserCourseLessonEntity>? = null

    /**
     * Tasks are deleted before deleteIfUnlinked runs on this object.
     */
    open fun cascadeDelete() {
        // Walk backwards, since deleting a task can shrink the list
        for (i in tasks.size - 1 downTo 0) {
            tasks[i]?.cascadeDelete()
        }
        deleteIfUnlinked()
    }

    override fun totalLinkedObjects(): Int {
        // An unset backlink counts as zero linking lessons.
        return lessons?.size ?: 0
    }
}
