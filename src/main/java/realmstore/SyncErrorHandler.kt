package realmstore

import com.calnolix.calnolix.realm.RealmStore
import io.realm.mongodb.sync.ClientResetRequiredError
import io.realm.mongodb.sync.SyncSession

/**
 * Handles a client reset demanded by sync: refuses new opens while it runs, closes the open realms,
 * discards the local copy and lets opens through again.
 */
object SyncErrorHandler : SyncSession.b_2 {
    override fun a(session: SyncSession, error: ClientResetRequiredError) {
        RealmStore.loginState.onNext(true)
        val realms = RealmStore.realmThreads.values.toList()
        RealmStore.realmThreads.clear()
        realms.forEach { (realm, _) -> realm.close() }
        error.executeClientReset()
        RealmStore.loginState.onNext(false)
    }
}
