/*
 * Holds one course task as a Realm object, with a creation time, a sort number, a status string
 * and an update time, and a backlink to the microlessons whose tasks list contains it;
 * cascadeDelete hands the object to deleteIfUnlinked, and totalLinkedObjects reports the size of
 * that backlink list.
 */
package com.calnolix.calnolix.models.userCourseTask

import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import storeutil.deleteIfUnlinked
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import java.util.Date
import java.util.UUID
import app.realm.store.LinkedObject
import org.bson.types.ObjectId

/**
 * Every parameter has a default, so Realm can build the object with no arguments, and each new
 * instance gets a fresh ObjectId and a random UUID string as its taskId.
 */
open class UserCourseTaskEntity(
    var createdAt: Date? = null,
    var _id: ObjectId = ObjectId(),
    var taskId: String = UUID.randomUUID().toString(),
    var sortNumber: Int = 0,
    var status: String? = null,
    var updatedAt: Date? = null
) : RealmObject(), LinkedObject {

    /**
     * Realm fills this list and keeps it current; the code here never assigns it.
     */
    @LinkingObjects("tasks")
    val microlessons: RealmResults<UserCourseMinovexEntity>? = null

    open fun cascadeDelete() {
        deleteIfUnlinked()
    }

    /**
     * Realm fills microlessons with every microlesson whose tasks list holds this task; a null
     * backlink list counts as zero.
     */
    override fun totalLinkedObjects(): Int {
        return microlessons?.size ?: 0
    }
}
