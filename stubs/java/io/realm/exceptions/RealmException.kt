// Stand-in for Realm Java's io.realm.exceptions.RealmException.
package io.realm.exceptions

open class RealmException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
}
