package realmstore

import app.realm.store.RealmEmitter
import com.calnolix.calnolix.realm.RealmStore
import io.realm.x0_2
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * findAll with the live flag chosen per call: live results are the stored objects themselves,
 * others are detached copies.
 */
class LiveQueryOnSubscribe<T : x0_2>(
    private val store: RealmStore,
    private val builder: RealmStore.QueryBuilder<T>,
    private val live: Boolean
) : SingleOnSubscribe<List<T>> {

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<List<T>>) {
        val query = store.QueryBuilder(live, builder.modelClass)
        query.queryModifiers = builder.queryModifiers
        RealmEmitter(store, query, 3).subscribe(emitter as SingleEmitter<Any?>)
    }
}
