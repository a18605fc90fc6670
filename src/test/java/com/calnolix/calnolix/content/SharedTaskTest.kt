/*
 * Uses a Realm opened from the store's user module to check that deleting one microlesson with
 * cascadeDelete keeps a task that another microlesson also lists. After the delete, exactly one
 * task row remains, and the surviving microlesson still holds it.
 */
package com.calnolix.calnolix.content

import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity
import com.calnolix.calnolix.realm.UserModule
import io.realm.Realm
import io.realm.RealmList
import io.realm.s0_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A task two microlessons share stays when one of them is deleted with its tasks. */
@RunWith(RobolectricTestRunner::class)
class SharedTaskTest {
    @Test fun sharedTaskOutlivesOneMicrolesson() {
        val realm = Realm.getInstance(s0_2("shared-task-test", listOf(UserModule), true, true))
        val task = UserCourseTaskEntity()
        // Both microlessons are built around the same task instance, so after the copies each of
        // them lists that task.
        realm.executeTransaction { r -> repeat(2) { r.copyToRealmOrUpdate(UserCourseMinovexEntity(tasks = RealmList(task))) } }
        // findFirst picks whichever microlesson comes first, and cascadeDelete removes it inside
        // its own transaction.
        realm.executeTransaction { r -> r.where(UserCourseMinovexEntity::class.java).findFirst()!!.cascadeDelete() }
        assertEquals(1, realm.where(UserCourseTaskEntity::class.java).findAll().size)
        assertEquals(1, realm.where(UserCourseMinovexEntity::class.java).findFirst()!!.tasks.size)
        // The instance is closed here, so Realm's count of open instances for this configuration
        // does not grow from one test to the next.
        realm.close()
    }
}
