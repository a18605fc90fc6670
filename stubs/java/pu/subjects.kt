// Stands in for RxJava 3's subjects under their renamed names: a_2 = BehaviorSubject (c = createDefault, d = getValue), b_2 = PublishSubject.
package pu

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject as RxPublishSubject
import io.reactivex.rxjava3.subjects.Subject

/** A Subject that hands every call to a subject of RxJava 3. */
abstract class Delegating<T>(private val subject: Subject<T>) : Subject<T>() {
    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)
    override fun onSubscribe(d: Disposable) = subject.onSubscribe(d)
    override fun onNext(t: T) = subject.onNext(t)
    override fun onError(e: Throwable) = subject.onError(e)
    override fun onComplete() = subject.onComplete()
    override fun hasObservers() = subject.hasObservers()
    override fun hasThrowable() = subject.hasThrowable()
    override fun hasComplete() = subject.hasComplete()
    override fun getThrowable(): Throwable? = subject.throwable
}

class a_2<T> private constructor(private val behavior: BehaviorSubject<T>) : Delegating<T>(behavior) {
    constructor() : this(BehaviorSubject.create())

    /** getValue */
    fun d(): T? = behavior.value

    companion object {
        /** createDefault */
        @JvmStatic
        fun <T> c(defaultValue: T): a_2<T> = a_2(BehaviorSubject.createDefault(defaultValue))
    }
}

class b_2<T> : Delegating<T>(RxPublishSubject.create())

typealias PublishSubject<T> = RxPublishSubject<T>
