// Stands in for RxJava 3's Single operator classes under their renamed names; each hands its work to RxJava 3's own operator.
package eu

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable

/** Casts the results of a mapper written with looser result types (as the app's shared mapper classes are). */
@Suppress("UNCHECKED_CAST")
fun <T, R> Function<in T, *>.resultAs(): Function<T, R> = Function { apply(it) as R }

/** A Single that subscribes its observer to a Single built by RxJava 3. */
abstract class Delegating<T> : Single<T>() {
    protected abstract val delegate: Single<T>
    override fun subscribeActual(observer: SingleObserver<in T>) = delegate.subscribe(observer)
}

/** SingleDoOnSuccess */
class c_2<T>(source: SingleSource<T>, onSuccess: Consumer<in T>) : Delegating<T>() {
    override val delegate: Single<T> = Single.wrap(source).doOnSuccess(onSuccess)
}

/** SingleDoOnError */
class d_2<T>(source: SingleSource<T>, onError: Consumer<in Throwable>) : Delegating<T>() {
    override val delegate: Single<T> = Single.wrap(source).doOnError(onError)
}

/** SingleJust, or SingleError when given the error's supplier. */
class f_2<T> : Delegating<T> {
    override val delegate: Single<T>

    constructor(item: T) {
        delegate = Single.just(item)
    }

    constructor(error: wt.a_2.u_2<out Throwable>) {
        delegate = Single.error(error)
    }
}

/** SingleFlatMap; the second constructor takes a mapper whose result is a SingleSource typed loosely. */
class g_2<T, R>(source: SingleSource<T>, mapper: Function<in T, out SingleSource<out R>>) : Delegating<R>() {
    override val delegate: Single<R> = Single.wrap(source).flatMap(mapper)

    constructor(source: SingleSource<T>, mapper: Function<in T, *>, loose: Unit = Unit) :
        this(source, mapper.resultAs<T, SingleSource<out R>>())
}

/** SingleFlatMapCompletable; the mapper's result must be a CompletableSource. */
class h_2<T>(source: SingleSource<T>, mapper: Function<in T, *>) : Completable() {
    private val delegate = Single.wrap(source).flatMapCompletable(mapper.resultAs<T, CompletableSource>())
    override fun subscribeActual(observer: CompletableObserver) = delegate.subscribe(observer)
}

/** SingleMap */
class j_2<T, R>(source: SingleSource<T>, mapper: Function<in T, out R>) : Delegating<R>() {
    override val delegate: Single<R> = Single.wrap(source).map(mapper)
}

/** SingleOnErrorReturn: the value from valueSupplier (its result cast to T), or value when no supplier is given. */
class l_2<T>(source: SingleSource<T>, valueSupplier: Function<in Throwable, *>?, value: T?) : Delegating<T>() {
    override val delegate: Single<T> =
        if (valueSupplier != null) Single.wrap(source).onErrorReturn(valueSupplier.resultAs<Throwable, T>())
        else Single.wrap(source).onErrorReturnItem(value!!)
}

/** SingleResumeNext (onErrorResumeNext); the function's result must be a SingleSource of T. */
class m_2<T>(source: SingleSource<T>, nextFunction: Function<in Throwable, *>) : Delegating<T>() {
    override val delegate: Single<T> = Single.wrap(source).onErrorResumeNext(nextFunction.resultAs<Throwable, SingleSource<out T>>())
}

/** SingleZipIterable: the zipper gets the values in source order. */
class s_2<T, R>(sources: Iterable<SingleSource<out T>>, zipper: Function<in Array<Any>, out R>) : Delegating<R>() {
    override val delegate: Single<R> = Single.zip(sources, zipper)
}

typealias MappedSingle<T, R> = j_2<T, R>
typealias SingleFlatMap<T, R> = g_2<T, R>

/** SingleFlatMap given a consumer: the value passes on unchanged after the consumer saw it. */
fun <T> SingleFlatMap(source: SingleSource<T>, onSuccess: Consumer<in T>): g_2<T, T> =
    g_2(source, Function<T, SingleSource<out T>> { onSuccess.accept(it); Single.just(it) })
typealias ResultSingle<T> = d_2<T>
typealias ResultWrapper<T> = f_2<T>
