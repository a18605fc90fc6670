package realmsync

import io.realm.Realm
import io.realm.mongodb.sync.ClientResetRequiredError
import io.realm.mongodb.sync.SyncClientResetStrategy
import io.realm.mongodb.sync.SyncSession

/**
 * The app's client-reset strategy: told when the reset realm is opened, when the old copy is
 * migrated into the new one, and of a reset that needs the app's help.
 */
interface ClientResetListener : SyncClientResetStrategy {
    fun onRealmOpened(realm: Realm)
    fun onRealmMigration(before: Realm, after: Realm)
    fun onSyncError(session: SyncSession, error: ClientResetRequiredError)
}
