// Stands in for RxJava 3's Single under its renamed name: a Single whose renamed members hand the work to RxJava 3.
package qt

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function7

abstract class y_2<T> : Single<T>() {

    /** subscribe(observer) */
    fun b(observer: SingleObserver<in T>) = subscribe(observer)

    /** doOnError */
    fun e(onError: Consumer<in Throwable>): y_2<T> = eu.d_2(this, onError)

    /** flatMap */
    fun <R> h(mapper: Function<in T, out SingleSource<out R>>): y_2<R> = eu.g_2(this, mapper)

    /** flatMap with a mapper typed loosely; its result must be a SingleSource of R. */
    @JvmName("hLoose")
    fun <R> h(mapper: Function<in T, *>, loose: Unit = Unit): y_2<R> = eu.g_2(this, mapper, loose)

    /** flatMapCompletable; the mapper's result must be a CompletableSource. */
    fun i(mapper: Function<in T, *>): b_2 = eu.h_2(this, mapper)

    /** map */
    fun <R> k(mapper: Function<in T, out R>): y_2<R> = eu.j_2(this, mapper)

    /** observeOn */
    fun l(scheduler: Scheduler): y_2<T> = wrap(observeOn(scheduler))

    /** onErrorReturn; the supplier's result is cast to T. */
    fun o(valueSupplier: Function<in Throwable, *>): y_2<T> = eu.l_2(this, valueSupplier, null)

    /** subscribe(onSuccess, onError) */
    fun p(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): Disposable = subscribe(onSuccess, onError)

    /** subscribeOn */
    fun r(scheduler: Scheduler): y_2<T> = wrap(subscribeOn(scheduler))

    /** toObservable */
    fun t(): Observable<T> = toObservable()

    companion object {
        /** Single.wrap that keeps the y_2 type. */
        @JvmStatic
        fun <T> wrap(source: SingleSource<T>): y_2<T> =
            source as? y_2<T> ?: object : y_2<T>() {
                override fun subscribeActual(observer: SingleObserver<in T>) = source.subscribe(observer)
            }

        @JvmStatic
        fun <T> j(item: T): y_2<T> = eu.f_2(item)

        @JvmStatic
        fun <T> just(item: T): y_2<T> = eu.f_2(item)

        /** error */
        @JvmStatic
        fun <T> g(error: Throwable): y_2<T> = eu.f_2(wt.a_2.u_2(error))

        /** concat of an Iterable of sources */
        @JvmStatic
        fun <T> c(sources: Iterable<SingleSource<out T>>): Flowable<T> = Single.concat(sources)

        @JvmStatic
        @JvmName("concatSources")
        fun <T> concat(sources: Iterable<SingleSource<out T>>): Flowable<T> = Single.concat(sources)

        /** zip of two */
        @JvmStatic
        fun <T1, T2, R> y(s1: SingleSource<out T1>, s2: SingleSource<out T2>, zipper: BiFunction<in T1, in T2, out R>): y_2<R> =
            wrap(Single.zip(s1, s2, zipper))

        @JvmStatic
        fun <T1, T2, R> zip(s1: SingleSource<out T1>, s2: SingleSource<out T2>, zipper: BiFunction<in T1, in T2, out R>): y_2<R> =
            wrap(Single.zip(s1, s2, zipper))

        /** zip of three */
        @JvmStatic
        fun <T1, T2, T3, R> x(
            s1: SingleSource<out T1>, s2: SingleSource<out T2>, s3: SingleSource<out T3>,
            zipper: Function3<in T1, in T2, in T3, out R>
        ): y_2<R> = wrap(Single.zip(s1, s2, s3, zipper))

        /** zip of four */
        @JvmStatic
        fun <T1, T2, T3, T4, R> w(
            s1: SingleSource<out T1>, s2: SingleSource<out T2>, s3: SingleSource<out T3>, s4: SingleSource<out T4>,
            zipper: Function4<in T1, in T2, in T3, in T4, out R>
        ): y_2<R> = wrap(Single.zip(s1, s2, s3, s4, zipper))

        /** zip of seven */
        @JvmStatic
        fun <T1, T2, T3, T4, T5, T6, T7, R> u(
            s1: SingleSource<out T1>, s2: SingleSource<out T2>, s3: SingleSource<out T3>, s4: SingleSource<out T4>,
            s5: SingleSource<out T5>, s6: SingleSource<out T6>, s7: SingleSource<out T7>,
            zipper: Function7<in T1, in T2, in T3, in T4, in T5, in T6, in T7, out R>
        ): y_2<R> = wrap(Single.zip(s1, s2, s3, s4, s5, s6, s7, zipper))
    }
}
