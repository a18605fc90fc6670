package com.calnolix.calnolix.models.userCourseTask

import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import storeutil.deleteIfUnlinked
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import java.util.UUID
import app.realm.store.LinkedObject
import org.bson.types.ObjectId

open class UserCourseTaskEntity(
    var createdAt: Date? = null,
    var _id: ObjectId = ObjectId(),
    var taskId: String = UUID.randomUUID().toString(),
    var sortNumber: Int = 0,
    var status: String? = null,
    var updatedAt: Date? = null
) : RealmObject(), LinkedObject {

    var microlessons: RealmList<UserCourseMinovexEntity>? = null
        private set

    open fun cascadeDelete() {
        deleteIfUnlinked()
    }

    /**
     * Only microlessons count as links, and a null list counts as zero, so a task whose list was
     * never set reads as having no links.
     */
    override fun totalLinkedObjects(): Int {
        return microlessons?.size ?: 0
    }
}
