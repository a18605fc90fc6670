// Stand-in for Realm Java's Realm (and BaseRealm): an instance opened on one configuration's
// in-memory Store; io.realm.j0_2 is the same class under its renamed name and members.
package io.realm

import android.content.Context
import io.realm.internal.OsSharedRealm
import java.io.Closeable
import java.util.IdentityHashMap

open class Realm internal constructor(val configuration: s0_2) : Closeable {
    internal val store = Store.of(configuration.c)
    private val schema = configuration.schema
    @Volatile private var closed = false
    @JvmField val e = OsSharedRealm(this)

    fun isClosed() = closed
    fun isInTransaction() = e.inTransaction
    fun checkIfValid() = check(!closed) { "This Realm instance has already been closed, making it unusable." }
    fun refresh() = checkIfValid()

    fun beginTransaction() = e.beginTransaction()
    fun commitTransaction() = e.commitTransaction()
    fun cancelTransaction() = e.cancelTransaction()

    fun executeTransaction(transaction: (Realm) -> Unit) {
        beginTransaction()
        try {
            transaction(this)
            commitTransaction()
        } catch (t: Throwable) {
            if (isInTransaction()) cancelTransaction()
            throw t
        }
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkIfValid()
        if (clazz !in schema) throw IllegalArgumentException("${clazz.simpleName} is not part of the schema for this Realm")
        return RealmQuery(this as j0_2, clazz)
    }

    fun insertOrUpdate(obj: RealmModel) { copyToRealmOrUpdate(obj) }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        checkIfValid()
        return store.put(obj, schema) as E
    }

    fun <E : RealmModel> copyFromRealm(obj: E): E = Store.copy(obj)
    fun <E : RealmModel> copyFromRealm(objects: Iterable<E>): List<E> =
        IdentityHashMap<Any, Any>().let { seen -> objects.map { Store.copy(it, seen) } }

    override fun close() {
        if (closed) return
        if (isInTransaction()) cancelTransaction()
        closed = true
        store.unregister(this, null)
    }

    companion object {
        @JvmStatic fun init(context: Context) {}
        @JvmStatic fun getInstance(configuration: s0_2): Realm = j0_2.m0(configuration)
    }
}

/** Realm under its renamed name: the members are those its callers use. */
class j0_2 internal constructor(configuration: s0_2) : Realm(configuration) {
    /** The configuration. */
    @JvmField val c: s0_2 = configuration

    fun c() = checkIfValid()
    fun l() = isClosed()
    fun o() = isInTransaction()
    fun b() = cancelTransaction()
    fun p() = refresh()
    fun <E : RealmModel> t(obj: E): E = copyFromRealm(obj)
    fun <E : RealmModel> u(objects: Iterable<E>): List<E> = copyFromRealm(objects)

    /** Realm.Callback of getInstanceAsync: b on success, a on failure. */
    abstract class a_2 {
        open fun a(exception: Throwable) { throw exception as? RuntimeException ?: RuntimeException(exception) }
        abstract fun b(realm: j0_2)
    }

    /** Realm.Transaction, with its OnSuccess (b_3) and OnError (a_2) callbacks. */
    fun interface b_2 {
        fun f(realm: j0_2)
        interface b_3 { fun a() }
        interface a_2
    }

    companion object {
        @JvmStatic fun m0(configuration: s0_2): j0_2 =
            j0_2(configuration).also { realm -> (configuration as? io.realm.mongodb.sync.c_2)?.download(realm.store) }

        /** getInstanceAsync: opens the realm and reports on the caller's looper (inline without one). */
        @JvmStatic fun n0(configuration: s0_2, callback: a_2) {
            io.realm.internal.RealmNotifier().post {
                val realm = try { m0(configuration) } catch (t: Throwable) { callback.a(t); return@post }
                callback.b(realm)
            }
        }
    }
}
