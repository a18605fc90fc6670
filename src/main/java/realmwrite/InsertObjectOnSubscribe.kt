package realmwrite

import com.calnolix.calnolix.realm.RealmStore
import io.realm.a1_2
import io.realm.j0_2
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * Inserts the object, or updates the stored one with the same primary key, in one transaction on
 * the store's realm, then completes; a failure (logged out, invalid object) fails the emitter.
 */
class InsertObjectOnSubscribe(private val store: RealmStore, private val realmObject: a1_2) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        try {
            j0_2.m0(store.obtainConfig()).use { realm ->
                realm.executeTransaction { it.insertOrUpdate(realmObject) }
            }
        } catch (e: Throwable) {
            emitter.onError(e)
            return
        }
        emitter.onComplete()
    }
}
