package app.realm.store

import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmQuery
import io.realm.d1_2
import io.realm.RealmObject
import io.realm.r0_2
import io.realm.x0_2
import io.reactivex.rxjava3.core.ObservableEmitter
import app.api.ValueHolder

/**
 * Same conversion as ResultsMapper, but delivered through onNext on an ObservableEmitter emitter.
 */
class ResultsEmitter(
        @JvmField val query: RealmQuery<*>,
        @JvmField val worker: RealmStore.QueryBuilder<*>,
        @JvmField val emitter: ObservableEmitter<Any?>,
        // 0: emits the result list, otherwise a single object
        @JvmField val variant: Int
) : r0_2<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun a(t: Any) {
        when (variant) {
            0 -> {
                val results = t as d1_2<x0_2>
                var list: List<x0_2> = results
                if (!query.realm.l()) {
                    if (!worker.live) {
                        // When not live, results that are no longer valid emit an empty list; valid ones are copied by u().
                        list = if (!results.isValid()) {
                            emptyList()
                        } else {
                            query.realm.u(list)
                        }
                    }
                    emitter.onNext(list.toList())
                }
            }
            else -> {
                var entity: x0_2? = t as x0_2
                if (!query.realm.l()) {
                    // Non-live single objects are copied by t(); an invalid object (no match,
                    // live or not) is emitted as an empty ValueHolder.
                    if (!RealmObject.isValid(t)) {
                        entity = null
                    } else if (!worker.live) {
                        entity = query.realm.t(t)
                    }
                    val holder = if (entity == null) ValueHolder<Any>() else ValueHolder<Any>(entity)
                    emitter.onNext(holder)
                }
            }
        }
    }
}
