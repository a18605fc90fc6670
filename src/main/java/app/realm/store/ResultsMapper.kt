package app.realm.store

import com.calnolix.calnolix.models.EntityMapper
import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmQuery
import io.realm.d1_2
import io.realm.RealmObject
import io.realm.r0_2
import io.realm.x0_2
import io.reactivex.rxjava3.core.SingleEmitter
import app.api.ValueHolder

/**
 * Forwards Realm change results to the emitter, either as a list or as one mapped model wrapped in
 * a ValueHolder.
 */
class ResultsMapper : r0_2<Any> {
    // 0: emits the result list, 1: emits a single model built by the mapper
    @JvmField val variant: Int
    @JvmField val query: RealmQuery<*>
    @JvmField val source: Any
    @JvmField val emitter: SingleEmitter<Any?>

    constructor(query: RealmQuery<*>, mapper: EntityMapper<x0_2, *>, emitter: SingleEmitter<Any?>) {
        variant = 1
        this.query = query
        this.source = mapper
        this.emitter = emitter
    }

    constructor(query: RealmQuery<*>, worker: RealmStore.QueryBuilder<*>, emitter: SingleEmitter<Any?>) {
        variant = 0
        this.query = query
        this.source = worker
        this.emitter = emitter
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(t: Any) {
        when (variant) {
            0 -> {
                val worker = source as RealmStore.QueryBuilder<*>
                val results = t as d1_2<x0_2>
                var list: List<x0_2> = results
                // Nothing is emitted while query.realm.l() is true.
                if (!query.realm.l()) {
                    if (!worker.live) {
                        // Non-live queries emit a copy; results that are no longer valid
                        // become an empty list instead.
                        list = if (!results.isValid()) {
                            emptyList()
                        } else {
                            query.realm.u(list)
                        }
                    }
                    emitter.onSuccess(list.toList())
                }
            }
            else -> {
                val mapper = source as EntityMapper<x0_2, *>
                val entity = t as x0_2
                query.realm.p()
                if (!query.realm.l()) {
                    // An invalid entity emits an empty ValueHolder rather than calling the
                    // mapper.
                    val model = if (!RealmObject.isValid(entity)) {
                        null
                    } else {
                        mapper.mapFromEntityToModel(entity)
                    }
                    val holder = if (model == null) ValueHolder<Any>() else ValueHolder<Any>(model)
                    emitter.onSuccess(holder)
                }
            }
        }
    }
}
