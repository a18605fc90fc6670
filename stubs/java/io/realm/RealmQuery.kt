// Stand-in for Realm Java's RealmQuery, Sort and Case: conditions on the fields of one model class,
// evaluated over the in-memory Store (AND binds tighter than or(), as in Realm).
package io.realm

import java.util.Date

enum class Sort { ASCENDING, DESCENDING }
enum class Case { SENSITIVE, INSENSITIVE }

class RealmQuery<E> internal constructor(val realm: j0_2, internal val clazz: Class<*>) {
    private val groups = mutableListOf(mutableListOf<(Any) -> Boolean>())
    private val order = mutableListOf<Pair<String, Sort>>()

    private fun add(field: String, test: (Any?) -> Boolean): RealmQuery<E> {
        realm.checkIfValid()
        Store.field(clazz, field.substringBefore('.'))
            ?: throw IllegalArgumentException("Invalid query: field '$field' not found in class '${clazz.simpleName}'.")
        groups.last().add { test(Store.read(it, field)) }
        return this
    }

    fun equalTo(field: String, value: Any?) = add(field) { same(it, value, Case.SENSITIVE) }
    fun notEqualTo(field: String, value: Any?) = add(field) { !same(it, value, Case.SENSITIVE) }
    fun `in`(field: String, values: Array<out String?>, casing: Case = Case.SENSITIVE) =
        add(field) { v -> values.any { same(v, it, casing) } }
    fun isNull(field: String) = add(field) { it == null }
    fun greaterThan(field: String, value: Date) = add(field) { it != null && compare(it, value) > 0 }
    fun lessThan(field: String, value: Date) = add(field) { it != null && compare(it, value) < 0 }
    fun between(field: String, from: Date, to: Date) =
        add(field) { it != null && compare(it, from) >= 0 && compare(it, to) <= 0 }

    fun or(): RealmQuery<E> { groups.add(mutableListOf()); return this }

    fun sort(field: String, sortOrder: Sort = Sort.ASCENDING): RealmQuery<E> {
        order.add(field to sortOrder)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    internal fun evaluate(): List<E> {
        realm.checkIfValid()
        var rows = realm.store.objects(clazz).filter { o -> groups.any { g -> g.all { it(o) } } }
        for ((field, s) in order.asReversed()) {
            val cmp = Comparator<Any> { a, b -> compare(Store.read(a, field), Store.read(b, field)) }
            rows = rows.sortedWith(if (s == Sort.ASCENDING) cmp else cmp.reversed())
        }
        return rows as List<E>
    }

    fun findAll(): d1_2<E> = d1_2(realm, this, evaluate())
    fun findFirst(): E? = evaluate().firstOrNull()

    /** The results load on this thread's looper; their listeners are called once loaded. */
    fun findAllAsync(): d1_2<E> = d1_2(realm, this, null)

    /** A placeholder whose listeners get the first match once loaded (see RealmObject.addChangeListener). */
    fun findFirstAsync(): RealmModel = PendingObject(this)

    private companion object {
        fun same(a: Any?, b: Any?, casing: Case): Boolean = when {
            a == null || b == null -> a == null && b == null
            a is String && b is String -> a.equals(b, ignoreCase = casing == Case.INSENSITIVE)
            a is Number && b is Number -> compare(a, b) == 0
            else -> a == b
        }

        /** Nulls first, numbers by value, others by their natural order. */
        @Suppress("UNCHECKED_CAST")
        fun compare(a: Any?, b: Any?): Int = when {
            a == null || b == null -> if (a == null) (if (b == null) 0 else -1) else 1
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            else -> (a as Comparable<Any>).compareTo(b)
        }
    }
}
