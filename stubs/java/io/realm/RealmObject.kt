// Stand-in for Realm Java's RealmModel, RealmObject and RealmChangeListener (renamed x0_2, a1_2,
// r0_2): objects of the in-memory Store, with validity, deletion and change listeners.
package io.realm

interface RealmModel
typealias x0_2 = RealmModel

/** RealmChangeListener: a(t) is called with the changed object or results. */
fun interface r0_2<in T> {
    fun a(t: T)
}

abstract class RealmObject : RealmModel {
    @Transient @JvmField internal var store: Store? = null

    fun isManaged() = store != null
    fun isValid() = store?.contains(this) ?: true
    fun isFrozen() = false

    fun deleteFromRealm() {
        val s = store ?: throw IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()")
        check(s.contains(this)) { "Object is no longer valid to operate on. Was it deleted by another thread?" }
        s.remove(this)
    }

    companion object {
        @JvmStatic fun isValid(obj: RealmModel?) = when (obj) {
            is PendingObject -> false
            is RealmObject -> obj.isValid()
            else -> obj != null
        }

        @JvmStatic fun isManaged(obj: RealmModel?) = obj is RealmObject && obj.isManaged()

        @JvmStatic fun deleteFromRealm(obj: RealmModel) = (obj as RealmObject).deleteFromRealm()

        /**
         * Listens to a managed object, or to the object that a findFirstAsync query loads: the
         * listener gets the first match (or the invalid placeholder) once loaded and after changes.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun <E : RealmModel> addChangeListener(obj: E, listener: r0_2<*>) {
            val l = listener as r0_2<E>
            if (obj is PendingObject) {
                val q = obj.query
                val r = Store.Registration(q.realm, listener, Store.reach(q.clazz)) { l.a((q.findFirst() ?: obj) as E) }
                q.realm.store.register(r)
                r.post()
            } else {
                val s = (obj as RealmObject).store ?: throw IllegalArgumentException("Only managed objects can have listeners")
                s.register(Store.Registration(null, listener, Store.reach(obj.javaClass)) { l.a(obj) })
            }
        }

        @JvmStatic fun removeChangeListener(obj: RealmModel, listener: r0_2<*>) {
            if (obj is PendingObject) obj.query.realm.store.unregister(obj.query.realm, listener)
            else (obj as RealmObject).store?.unregister(null, listener)
        }
    }
}
typealias a1_2 = RealmObject

/** The object that findFirstAsync returns before it is loaded; it stays invalid. */
internal class PendingObject(val query: RealmQuery<*>) : RealmObject()
