// Stands in for RxJava 3's Flowable operator classes under their renamed names; each hands its work to RxJava 3.
package au

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/** FlowableFromFuture: waits for the future (up to timeout when a unit is given). */
class l_2<T>(future: Future<out T>, timeout: Long, unit: TimeUnit?) : Flowable<T>() {
    private val delegate: Flowable<T> = if (unit != null) Flowable.fromFuture(future, timeout, unit) else Flowable.fromFuture(future)
    override fun subscribeActual(s: Subscriber<in T>) = delegate.subscribe(s)
}

/** FlowableSingleSingle: the only item, defaultValue when empty (an error when that is null too). */
class y_2<T>(source: Publisher<T>, defaultValue: T?) : eu.Delegating<T>() {
    override val delegate: Single<T> =
        if (defaultValue != null) Flowable.fromPublisher(source).single(defaultValue) else Flowable.fromPublisher(source).singleOrError()
}

/** FlowableToListSingle */
class b0_2<T>(source: Publisher<T>) : eu.Delegating<MutableList<T>>() {
    override val delegate: Single<MutableList<T>> = Flowable.fromPublisher(source).toList()
}
