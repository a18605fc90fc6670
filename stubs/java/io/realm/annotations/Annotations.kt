// Stand-in for Realm Java's model annotations, kept at run time for the in-memory Store.
package io.realm.annotations

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.CLASS)
annotation class RealmModule(val classes: Array<KClass<*>> = [], val library: Boolean = false, val allClasses: Boolean = false)

@Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.CLASS)
annotation class RealmClass(val name: String = "", val embedded: Boolean = false)

@Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.FIELD)
annotation class PrimaryKey

@Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.FIELD)
annotation class Index

/** The field holds the objects whose [value] link points at this one. */
@Retention(AnnotationRetention.RUNTIME) @Target(AnnotationTarget.FIELD)
annotation class LinkingObjects(val value: String)
