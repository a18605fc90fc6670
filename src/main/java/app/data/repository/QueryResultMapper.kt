/*
 * Ignores the incoming list and returns the query's results instead: findAll() for type codes 0, 3
 * and 4, and asFlowable() for any other code.
 */
package app.data.repository

import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.functions.Function

internal class QueryResultMapper(
    private val query: RealmStore.QueryBuilder<*>,
    private val type: Int
) :
    Function<List<*>, Any?> {
    override fun apply(t: List<*>): Any? {
        return when (type) {
            0, 3, 4 -> query.findAll()
            else -> query.asFlowable()
        }
    }
}
