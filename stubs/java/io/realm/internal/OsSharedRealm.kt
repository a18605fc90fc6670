// Stand-in for Realm's internal OsSharedRealm and RealmNotifier: the write transaction of one
// Realm instance on its Store, its version, and posting back to the instance's looper thread.
package io.realm.internal

import android.os.Handler
import android.os.Looper
import io.realm.Realm

class OsSharedRealm internal constructor(private val realm: Realm) {
    @Volatile internal var inTransaction = false
        private set
    @JvmField val capabilities = su.a_2()
    @JvmField val realmNotifier = RealmNotifier()

    fun beginTransaction() {
        realm.checkIfValid()
        realm.store.begin()
        inTransaction = true
    }

    fun commitTransaction() {
        check(inTransaction) { "Not in a write transaction." }
        inTransaction = false
        realm.store.commit()
    }

    internal fun cancelTransaction() {
        check(inTransaction) { "Not in a write transaction." }
        inTransaction = false
        realm.store.cancel()
    }

    fun getVersionID() = a_2(realm.store.version)

    /** VersionID. */
    class a_2(@JvmField val version: Long) : Comparable<a_2> {
        override fun compareTo(other: a_2) = version.compareTo(other.version)
    }
}

class RealmNotifier {
    private val handler = Looper.myLooper()?.let { Handler(it) }

    fun post(runnable: Runnable) {
        if (handler == null || handler.looper == Looper.myLooper()) runnable.run() else handler.post(runnable)
    }

    fun addTransactionCallback(runnable: Runnable) = post(runnable)
}
