package realmstore

import app.realm.store.RealmEmitter
import com.calnolix.calnolix.realm.RealmStore
import io.realm.x0_2
import qt.b0_2
import qt.z_2

/**
 * findAll with the live flag chosen per call: live results are the stored objects themselves,
 * others are detached copies.
 */
class LiveQueryOnSubscribe<T : x0_2>(
    private val store: RealmStore,
    private val builder: RealmStore.QueryBuilder<T>,
    private val live: Boolean
) : b0_2<List<T>> {

    @Suppress("UNCHECKED_CAST")
    override fun a(emitter: z_2<List<T>>) {
        val query = store.QueryBuilder(live, builder.modelClass)
        query.queryModifiers = builder.queryModifiers
        RealmEmitter(store, query, 3).a(emitter as z_2<Any?>)
    }
}
