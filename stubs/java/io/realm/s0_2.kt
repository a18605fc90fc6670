// Stand-in for Realm Java's RealmConfiguration (renamed s0_2): the realm's name and schema, and
// the thread settings that the app reads.
package io.realm

import io.realm.annotations.RealmModule

open class s0_2(
    /** The path; realms of one path share one Store. */
    @JvmField val c: String,
    modules: List<Any>,
    /** allowWritesOnUiThread, allowQueriesOnUiThread. */
    @JvmField val p: Boolean,
    @JvmField val o: Boolean
) {
    /** The model classes of the configured @RealmModule objects. */
    internal val schema: Set<Class<*>> = modules.flatMap { m ->
        (m.javaClass.getAnnotation(RealmModule::class.java)
            ?: throw IllegalArgumentException("${m.javaClass.name} is not a RealmModule")).classes.map { it.java }
    }.toSet()

    override fun equals(other: Any?) = other is s0_2 && other.c == c
    override fun hashCode() = c.hashCode()
}
