/*
 * Realm-stored record for one user course that holds its modules in a RealmList. cascadeDelete
 * runs each module's cascadeDelete first, then calls deleteIfUnlinked on the course itself.
 */
package com.calnolix.calnolix.models.userCourse

import storeutil.deleteIfUnlinked
import app.realm.store.LinkedObject
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity
import io.realm.RealmList
import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

open class UserCourseEntity(
    var courseId: String = UUID.randomUUID().toString(),
    var createdAt: Date? = null,
    var _id: ObjectId = ObjectId(),
    var modules: RealmList<UserCourseModuleEntity> = RealmList(),
    var status: String? = null,
    var updatedAt: Date? = null
) : RealmObject(), LinkedObject {

    /**
     * Returns zero for every course, whatever its module list holds.
     */
    override fun totalLinkedObjects(): Int {
        return 0
    }

    open fun cascadeDelete() {
        // Children first, from the end so removals don't shift the remaining indices
        for (i in modules.size - 1 downTo 0) {
            // The safe call skips null slots in the list.
            modules[i]?.cascadeDelete()
        }
        deleteIfUnlinked()
    }

}
