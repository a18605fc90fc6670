/*
 * Contract for a type that can report how many objects are linked to it.
 */
package app.realm.store

interface LinkedObject {
    fun totalLinkedObjects(): Int
}
