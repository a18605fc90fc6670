package app.data.repository

import com.calnolix.calnolix.realm.RealmStore
import qt.Observable
import qt.Single
import ut.Function

internal class MealTypeLogMapper(
    private val repository: RealmLogRepository,
    private val query: RealmStore.QueryBuilder<*>,
    private val type: Int
) : Function<List<*>, Any?> {
    /**
     * Narrows the query by mealType as a side effect, then passes the same list on: in a Single
     * for type 0, 3 or 4, otherwise in an Observable.
     */
    override fun apply(mealTypes: List<*>): Any? {
        repository.filterByMealType(query, "mealType", mealTypes)
        return when (type) {
            0, 3, 4 -> Single.just(
                mealTypes
            )
            else -> Observable.just(mealTypes)
        }
    }
}
