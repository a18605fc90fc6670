// Stands in for RxJava 3's observers under their renamed names: j_2 = ConsumerSingleObserver, g_2 = BlockingMultiObserver (b = blockingGet).
package yt

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver

typealias j_2<T> = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<T>
typealias ConsumerSingleObserver<T> = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<T>

class g_2<T> : SingleObserver<T> {
    private val observer = BlockingMultiObserver<T>()

    /** blockingGet: waits for the value, rethrowing the error. */
    fun b(): T = observer.blockingGet()

    override fun onSubscribe(d: Disposable) = observer.onSubscribe(d)
    override fun onSuccess(t: T) = observer.onSuccess(t)
    override fun onError(e: Throwable) = observer.onError(e)
}
