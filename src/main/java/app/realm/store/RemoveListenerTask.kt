/*
 * Runnable that passes the stored listener to realm.d() and then closes the query's realm.
 */
package app.realm.store

import io.realm.RealmQuery
import io.realm.d1_2
import io.realm.r0_2
import io.realm.x0_2

class RemoveListenerTask(
        @JvmField val realm: d1_2<*>,
        @JvmField val listener: r0_2<*>,
        @JvmField val query: RealmQuery<*>,
        @JvmField val variant: Int
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Variant 0 and every other value run the same two calls, so variant never changes the
        // behaviour.
        when (variant) {
            0 -> {
                realm.d(listener as r0_2<d1_2<x0_2>>)
                query.realm.close()
            }
            else -> {
                realm.d(listener as r0_2<d1_2<x0_2>>)
                query.realm.close()
            }
        }
    }
}
