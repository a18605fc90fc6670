// Stands in for RxJava 3's Completable under its renamed name: a Completable whose renamed members hand the work to RxJava 3.
package qt

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

abstract class b_2 : Completable() {

    /** andThen(CompletableSource) */
    fun c(next: CompletableSource): b_2 = wrap(andThen(next))

    /** andThen(ObservableSource) */
    fun <T> d(next: ObservableSource<T>): Observable<T> = andThen(next)

    /** andThen(SingleSource) */
    fun <T> e(next: SingleSource<T>): y_2<T> = y_2.wrap(andThen(next))

    /** doOnComplete */
    fun h(onComplete: Action): b_2 = wrap(doOnComplete(onComplete))

    /** doOnError */
    fun i(onError: Consumer<in Throwable>): b_2 = wrap(doOnError(onError))

    /** observeOn */
    fun l(scheduler: Scheduler): b_2 = wrap(observeOn(scheduler))

    /** onErrorComplete */
    fun m(): b_2 = wrap(onErrorComplete())

    /** subscribe(onComplete, onError) */
    fun n(onComplete: Action, onError: Consumer<in Throwable>): Disposable = subscribe(onComplete, onError)

    /** subscribeOn */
    fun p(scheduler: Scheduler): b_2 = wrap(subscribeOn(scheduler))

    companion object {
        /** Completable.wrap that keeps the b_2 type. */
        @JvmStatic
        fun wrap(source: CompletableSource): b_2 =
            source as? b_2 ?: object : b_2() {
                override fun subscribeActual(observer: CompletableObserver) = source.subscribe(observer)
            }

        /** concatArray */
        @JvmStatic
        fun g(vararg sources: CompletableSource): b_2 = wrap(Completable.concatArray(*sources))

        /** error */
        @JvmStatic
        fun k(error: Throwable): b_2 = zt.g_2(error)
    }
}
