/*
 * Realm-stored course module that owns an ordered list of lesson entities and reads, through a
 * back-link, the courses whose modules list holds it. Deletion cascades: each lesson runs its own
 * cascadeDelete first, then the module calls deleteIfUnlinked.
 */
package com.calnolix.calnolix.models.userCourseModule

import storeutil.deleteIfUnlinked
import com.calnolix.calnolix.models.userCourse.UserCourseEntity
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import java.util.Date
import java.util.UUID
import app.realm.store.LinkedObject
import org.bson.types.ObjectId

open class UserCourseModuleEntity(
    createdAt: Date? = null,
    _id: ObjectId = ObjectId(),
    lessons: RealmList<UserCourseLessonEntity> = RealmList(),
    moduleId: String = UUID.randomUUID().toString(),
    sortNumber: Int = 0,
    updatedAt: Date? = null
) : RealmObject(), LinkedObject {
    var _id: ObjectId = _id

    var createdAt: Date? = createdAt

    var lessons: RealmList<UserCourseLessonEntity> = lessons

    var moduleId: String = moduleId

    var sortNumber: Int = sortNumber

    var updatedAt: Date? = updatedAt

    /**
     * Realm fills this from every UserCourseEntity whose modules field contains this module; it
     * starts as null here.
     */
    @LinkingObjects("modules")
    val courses: RealmResults<UserCourseEntity>? = null

    open fun cascadeDelete() {
        // Walk from the end so removals do not shift the indices still to visit
        for (i in lessons.size - 1 downTo 0) {
            // Null slots in the list are skipped by the safe call.
            lessons[i]?.cascadeDelete()
        }
        deleteIfUnlinked()
    }

    /**
     * Counts linking courses, e.g. a module listed by two courses gives 2; a null back-link gives
     * 0.
     */
    override fun totalLinkedObjects(): Int {
        return courses?.size ?: 0
    }
}
