// Stands in for RxJava 3's Completable operator classes under their renamed names; each hands its work to RxJava 3's own operator.
package zt

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import eu.resultAs

/** A Completable that subscribes its observer to a Completable built by RxJava 3. */
abstract class Delegating : Completable() {
    protected abstract val delegate: Completable
    override fun subscribeActual(observer: CompletableObserver) = delegate.subscribe(observer)
}

/** CompletableConcatIterable */
class c_2(sources: Iterable<CompletableSource>) : Delegating() {
    override val delegate: Completable = Completable.concat(sources)
}

/** CompletableDelay */
class e_2(source: CompletableSource, delay: Long, unit: TimeUnit, scheduler: Scheduler, delayError: Boolean) : Delegating() {
    override val delegate: Completable = Completable.wrap(source).delay(delay, unit, scheduler, delayError)
}

/** CompletableEmpty; a is its single instance. */
class f_2 private constructor() : Delegating() {
    override val delegate: Completable = Completable.complete()

    companion object {
        @JvmField
        val a = f_2()
    }
}

/** CompletableError */
class g_2(error: Throwable) : Delegating() {
    override val delegate: Completable = Completable.error(error)
}

/** CompletableFromSingle: completes when the single succeeds, ignoring its value. */
class h_2(source: SingleSource<*>) : Delegating() {
    override val delegate: Completable = Completable.fromSingle(source)
}

/** CompletableResumeNext (onErrorResumeNext); the function's result must be a CompletableSource. */
class m_2(source: CompletableSource, nextFunction: Function<in Throwable, *>) : Delegating() {
    override val delegate: Completable = Completable.wrap(source).onErrorResumeNext(nextFunction.resultAs<Throwable, CompletableSource>())
}
