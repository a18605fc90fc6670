package app.realm.store

import androidx.appcompat.widget.q_2
import io.realm.RealmQuery
import io.realm.r0_2
import io.realm.x0_2

class NotifyListenerTask(
        @JvmField val results: x0_2,
        @JvmField val listener: r0_2<*>,
        @JvmField val query: RealmQuery<*>,
        @JvmField val variant: Int
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every variant does the same work: q_2.u runs with the listener first, and only then is
        // the query's realm closed.
        when (variant) {
            0 -> {
                q_2.u(results, listener as r0_2<x0_2>)
                query.f().close()
            }
            1 -> {
                q_2.u(results, listener as r0_2<x0_2>)
                query.f().close()
            }
            else -> {
                q_2.u(results, listener as r0_2<x0_2>)
                query.f().close()
            }
        }
    }
}
