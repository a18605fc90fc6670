/*
 * Maps an item to a Completable that inserts it into RealmStore. Variant 0 inserts a single
 * object, and any other variant treats the item as a list.
 */
package app.realm.store

import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

class RealmEntityMapper(private val repository: RealmStore, private val variant: Int) : Function<Any, Completable> {

    override fun apply(item: Any): Completable {
        return when (variant) {
            0 -> {
                repository.insertRealmObject(item as io.realm.a1_2)
            }
            else -> {
                // Each element becomes its own insert, and concatArray runs them one after
                // another. An empty list completes at once.
                val completables: Array<Completable> = (item as List<*>).map { entity ->
                    repository.insertRealmObject(entity as io.realm.a1_2)
                }.toTypedArray()
                return Completable.concatArray(*completables)
            }
        }
    }
}
