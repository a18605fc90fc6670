package realmquery

import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmQuery
import io.realm.j0_2
import io.realm.s0_2
import io.realm.x0_2

/**
 * Runs on the query's looper: opens the realm, builds the query from the builder's modifiers in
 * the order added, and hands it to [query], which keeps the realm open until it is disposed.
 */
class QueryRunnable<T : x0_2>(
    private val config: s0_2,
    private val builder: RealmStore.QueryBuilder<T>,
    private val query: (RealmQuery<T>) -> Unit
) : Runnable {

    override fun run() {
        val realm = j0_2.m0(config)
        try {
            val realmQuery = realm.where(builder.modelClass)
            builder.queryModifiers.forEach { it(realmQuery) }
            query(realmQuery)
        } catch (e: Throwable) {
            realm.close()
            throw e
        }
    }
}
