/*
 * Turns a query result delivered to a listener into one ValueHolder for a SingleEmitter. If the
 * entity is valid and live is true, the entity itself is passed on. Nothing is emitted while
 * query.realm.l() returns true.
 */
package app.realm.store

import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.r0_2
import io.realm.x0_2
import io.reactivex.rxjava3.core.SingleEmitter
import app.api.ValueHolder

class FirstResultListener(
        @JvmField val query: RealmQuery<*>,
        @JvmField val live: Boolean,
        @JvmField val emitter: SingleEmitter<Any?>
) : r0_2<x0_2> {

    @Suppress("UNCHECKED_CAST")
    override fun a(t: x0_2) {
        var entity: x0_2? = t
        if (!query.realm.l()) {
            // Non-live listeners emit a copy made by t(); an invalid entity (no match) is null.
            if (!RealmObject.isValid(t)) {
                entity = null
            } else if (!live) {
                entity = query.realm.t(t)
            }
            // Wrapping the result keeps null away from onSuccess, which an RxJava Single does not
            // accept.
            val holder = if (entity == null) ValueHolder<Any>() else ValueHolder<Any>(entity)
            emitter.onSuccess(holder)
        }
    }
}
