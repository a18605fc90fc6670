package app.realm.store

import io.realm.RealmObject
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
        // Every variant does the same work: the listener is removed first, and only then is
        // the query's realm closed.
        when (variant) {
            0 -> {
                RealmObject.removeChangeListener(results, listener as r0_2<x0_2>)
                query.realm.close()
            }
            1 -> {
                RealmObject.removeChangeListener(results, listener as r0_2<x0_2>)
                query.realm.close()
            }
            else -> {
                RealmObject.removeChangeListener(results, listener as r0_2<x0_2>)
                query.realm.close()
            }
        }
    }
}
