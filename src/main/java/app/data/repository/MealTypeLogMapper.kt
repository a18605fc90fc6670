/*
 * Applies a meal-type filter to the given query builder through the repository's filterByMealType.
 * It then passes the incoming list through unchanged, wrapped as a Single for type codes 0, 3 and
 * 4 and as an Observable for any other code.
 */
package app.data.repository

import com.calnolix.calnolix.realm.RealmStore
import com.calnolix.calnolix.models.logSection.LogSectionModel
import io.realm.a1_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class MealTypeLogMapper(
    private val repository: RealmLogRepository,
    private val query: RealmStore.QueryBuilder<*>,
    private val type: Int
) : Function<List<*>, Any?> {
    override fun apply(mealTypes: List<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        with(repository) { (query as RealmStore.QueryBuilder<a1_2>).filterByMealType("mealType", mealTypes as List<LogSectionModel>) }
        return when (type) {
            0, 3, 4 -> Single.just(
                mealTypes
            )
            else -> Observable.just(mealTypes)
        }
    }
}
