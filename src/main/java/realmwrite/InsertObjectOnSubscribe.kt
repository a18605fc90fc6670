package realmwrite

import com.calnolix.calnolix.realm.RealmStore
import io.realm.a1_2
import io.realm.j0_2

/**
 * Inserts the object, or updates the stored one with the same primary key, in one transaction on
 * the store's realm, then completes; a failure (logged out, invalid object) fails the emitter.
 */
class InsertObjectOnSubscribe(private val store: RealmStore, private val realmObject: a1_2) : qt.e_2 {
    override fun c(emitter: qt.c_2) {
        try {
            j0_2.m0(store.obtainConfig()).use { realm ->
                realm.executeTransaction { it.insertOrUpdate(realmObject) }
            }
        } catch (e: Throwable) {
            emitter.b(e)
            return
        }
        emitter.a()
    }
}
