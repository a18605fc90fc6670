// Stand-in for Realm's native storage core: one in-memory store per configuration (tables of live
// objects keyed by primary key), write transactions and change notifications.
package io.realm

import android.os.Handler
import android.os.Looper
import io.realm.annotations.LinkingObjects
import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

internal class Store private constructor(val path: String) {
    private val lock = ReentrantLock()
    @Volatile private var tables: Map<Class<*>, LinkedHashMap<Any, RealmModel>> = emptyMap()
    private var working: MutableMap<Class<*>, LinkedHashMap<Any, RealmModel>>? = null
    @Volatile var version = 0L
        private set
    private val registrations = CopyOnWriteArrayList<Registration>()
    /** A synced realm's documents have been downloaded (mongodb/sync/Sync.kt). */
    @Volatile var synced = false

    /** A listener bound to the looper of the thread that added it. */
    class Registration(val realm: Realm?, val key: Any, val classes: Set<Class<*>>, val deliver: () -> Unit) {
        val handler = Handler(Looper.myLooper() ?: throw IllegalStateException(
            "Change listeners can only be added on a thread with a Looper."))
        @Volatile var active = true
        fun post() = handler.post { if (active && realm?.isClosed() != true) deliver() }
    }

    private fun inTx() = lock.isHeldByCurrentThread && working != null

    fun objects(cls: Class<*>): List<RealmModel> =
        ((if (inTx()) working!![cls] else null) ?: tables[cls])?.values?.toList() ?: emptyList()

    fun contains(obj: RealmModel): Boolean {
        val t = (if (inTx()) working!![obj.javaClass] else null) ?: tables[obj.javaClass] ?: return false
        return t[keyOf(obj)] === obj
    }

    fun begin() {
        lock.lock()
        if (working != null) { lock.unlock(); throw IllegalStateException("The Realm is already in a write transaction") }
        working = HashMap()
    }

    fun commit() {
        val changed = working!!
        tables = tables + changed
        working = null
        version++
        linkBack()
        lock.unlock()
        val touched = changed.keys
        for (r in registrations) if (touched.isEmpty() || r.classes.any { it in touched }) r.post()
    }

    fun cancel() {
        working = null
        lock.unlock()
    }

    private fun table(cls: Class<*>): LinkedHashMap<Any, RealmModel> {
        val w = working ?: throw IllegalStateException(
            "Cannot modify managed objects outside of a write transaction.")
        return w.getOrPut(cls) { LinkedHashMap(tables[cls] ?: emptyMap()) }
    }

    /** Copies [obj] and the objects it links into the store, updating rows with the same primary key. */
    fun put(obj: RealmModel, schema: Set<Class<*>>, seen: IdentityHashMap<Any, RealmModel> = IdentityHashMap()): RealmModel {
        seen[obj]?.let { return it }
        if (obj is RealmObject && obj.store === this && contains(obj)) { seen[obj] = obj; return obj }
        val cls = obj.javaClass
        if (cls !in schema) throw IllegalArgumentException("${cls.simpleName} is not part of the schema for this Realm")
        val t = table(cls)
        val key = keyOf(obj)
        val target = t[key] ?: cls.getDeclaredConstructor().let { it.isAccessible = true; it.newInstance() }
        seen[obj] = target
        for (f in fields(cls)) {
            if (f.getAnnotation(LinkingObjects::class.java) != null) continue
            val v = f.get(obj)
            f.set(target, when (v) {
                is RealmModel -> put(v, schema, seen)
                is RealmList<*> -> RealmList<Any?>().also { l -> v.forEach { l.add(if (it is RealmModel) put(it, schema, seen) else it) } }
                else -> v
            })
        }
        if (target is RealmObject) target.store = this
        t[keyOf(target)] = target
        return target
    }

    /** Deletes [obj] and, as Realm does, clears the links and list entries that point at it. */
    @Suppress("UNCHECKED_CAST")
    fun remove(obj: RealmModel) {
        table(obj.javaClass).remove(keyOf(obj))
        for (cls in tables.keys + working!!.keys) for (o in objects(cls)) for (f in fields(cls)) {
            val v = f.get(o)
            if (v === obj) f.set(o, null) else if (v is RealmList<*>) (v as MutableList<Any?>).removeAll { it === obj }
        }
    }

    fun register(r: Registration) { registrations.add(r) }

    /** Removes the listeners of [realm] (all realms when null) under [key] (all keys when null). */
    fun unregister(realm: Realm?, key: Any?) {
        for (r in registrations) if ((realm == null || r.realm === realm) && (key == null || r.key === key)) { r.active = false; registrations.remove(r) }
    }

    /** Fills each @LinkingObjects field with the objects whose named link points at its owner. */
    private fun linkBack() {
        for ((cls, t) in tables) for (f in fields(cls)) {
            val link = f.getAnnotation(LinkingObjects::class.java) ?: continue
            // Only the class the backlink names (RealmResults<Owner>) holds the link, not any class with a field of that name.
            val owner = (f.genericType as? java.lang.reflect.ParameterizedType)?.actualTypeArguments?.firstOrNull() as? Class<*>
            val sources = tables.entries.filter { (c, _) -> (owner == null || c == owner) && fields(c).any { it.name == link.value } }
            for (target in t.values) {
                val found = sources.flatMap { (c, rows) ->
                    val lf = field(c, link.value)!!
                    rows.values.filter { src -> lf.get(src).let { it === target || (it is List<*> && it.any { e -> e === target }) } }
                }
                f.set(target, d1_2<RealmModel>(null, null, found))
            }
        }
    }

    companion object {
        private val stores = ConcurrentHashMap<String, Store>()
        private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

        fun of(path: String): Store = stores.getOrPut(path) { Store(path) }
        fun reset(path: String) { stores.remove(path) }

        /** The persisted fields of a model class, from the class up to RealmObject. */
        fun fields(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
            generateSequence(cls) { it.superclass }.takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }.toList()
        }

        fun field(cls: Class<*>, name: String): Field? = fields(cls).firstOrNull { it.name == name }

        /** Reads a field, or a dotted path through links. */
        fun read(obj: Any?, path: String): Any? = path.split('.').fold(obj) { o, n ->
            if (o == null) null else (field(o.javaClass, n) ?: throw IllegalArgumentException(
                "Invalid query: field '$n' not found in class '${o.javaClass.simpleName}'.")).get(o)
        }

        /** Synced schemas key each object by a @PrimaryKey field, else by its `_id`; others by identity. */
        private fun keyOf(obj: RealmModel): Any {
            val f = fields(obj.javaClass).firstOrNull { it.getAnnotation(PrimaryKey::class.java) != null }
                ?: field(obj.javaClass, "_id")
            return f?.get(obj) ?: Identity(obj)
        }

        /** Unmanaged deep copy of a managed object, as copyFromRealm makes it. */
        fun <E> copy(obj: E, seen: IdentityHashMap<Any, Any> = IdentityHashMap()): E {
            if (obj !is RealmModel) return obj
            @Suppress("UNCHECKED_CAST")
            seen[obj]?.let { return it as E }
            val c = obj.javaClass.getDeclaredConstructor().let { it.isAccessible = true; it.newInstance() }
            seen[obj] = c
            for (f in fields(obj.javaClass)) {
                if (f.getAnnotation(LinkingObjects::class.java) != null) continue
                val v = f.get(obj)
                f.set(c, when (v) {
                    is RealmModel -> copy(v, seen)
                    is RealmList<*> -> RealmList<Any?>().also { l -> v.forEach { l.add(copy(it, seen)) } }
                    else -> v
                })
            }
            return c
        }

        /** Model classes reachable from [cls] through links, for change notifications. */
        fun reach(cls: Class<*>, into: MutableSet<Class<*>> = HashSet()): Set<Class<*>> {
            if (!into.add(cls)) return into
            for (f in fields(cls)) {
                val t = f.genericType
                when {
                    RealmModel::class.java.isAssignableFrom(f.type) -> reach(f.type, into)
                    t is java.lang.reflect.ParameterizedType && List::class.java.isAssignableFrom(f.type) ->
                        (t.actualTypeArguments[0] as? Class<*>)?.takeIf { RealmModel::class.java.isAssignableFrom(it) }?.let { reach(it, into) }
                }
            }
            return into
        }
    }

    private class Identity(val obj: Any) {
        override fun equals(other: Any?) = other is Identity && other.obj === obj
        override fun hashCode() = System.identityHashCode(obj)
    }
}
