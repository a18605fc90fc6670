package app.realm.store

import io.realm.RealmQuery
import io.realm.r0_2
import io.realm.x0_2
import qt.z_2
import app.api.ValueHolder

class FirstResultListener(
        @JvmField val query: RealmQuery<*>,
        @JvmField val live: Boolean,
        @JvmField val emitter: z_2<Any?>
) : r0_2<x0_2> {

    @Suppress("UNCHECKED_CAST")
    override fun a(t: x0_2) {
        var entity: x0_2? = t
        if (!query.f().l()) {
            // Non-live listeners emit a copy made by t(); an entity failing q_2.r becomes null.
            if (!live) {
                entity = if (!androidx.appcompat.widget.q_2.r(t)) {
                    null
                } else {
                    query.f().t(t)
                }
            }
            // A null entity is still emitted, as an empty ValueHolder.
            val holder = if (entity == null) ValueHolder<Any>(null) else ValueHolder<Any>(entity, null)
            (emitter as eu.a_2.a_3<Any?>).b(holder)
        }
    }
}
