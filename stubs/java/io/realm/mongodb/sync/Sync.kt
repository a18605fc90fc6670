// Stand-in for Realm Java's sync API: SyncConfiguration (renamed c_2, Builder b_2), SyncSession
// with its client-reset handler (b_2), ClientResetRequiredError and SyncClientResetStrategy.
// There is no sync server: a synced realm is a local in-memory realm per user and partition.
package io.realm.mongodb.sync

import io.realm.mongodb.User
import io.realm.s0_2

interface SyncClientResetStrategy

class SyncSession private constructor() {
    /** ClientResetHandler. */
    fun interface b_2 {
        fun a(session: SyncSession, error: ClientResetRequiredError)
    }
}

class ClientResetRequiredError private constructor(private val path: String) : RuntimeException("Client reset required") {
    /** Discards the local realm so that it is downloaded afresh. */
    fun executeClientReset() = io.realm.Store.reset(path)
}

class c_2 private constructor(path: String, modules: List<Any>, p: Boolean, o: Boolean, @JvmField val user: User) :
    s0_2(path, modules, p, o) {

    /** SyncConfiguration.Builder(user, partition): p allowWritesOnUiThread, o allowQueriesOnUiThread,
     *  f waitForInitialRemoteData, g its timeout in ms; a adds a module, b builds. */
    class b_2(private val user: User, private val partition: String) {
        @JvmField var p = false
        @JvmField var o = false
        @JvmField var f = false
        @JvmField var g = Long.MAX_VALUE
        private val modules = mutableListOf<Any>()

        fun a(module: Any) = apply { modules.add(module) }
        fun b() = c_2("${user.id}/$partition", modules.toList(), p, o, user)
    }
}
