// Stands in for RxJava 3's Single/Completable emitters and on-subscribe callbacks under their renamed names and members.
package qt

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/** SingleEmitter: a = onError, b = onSuccess. */
interface z_2<in T> {
    fun a(error: Throwable)
    fun b(value: T)
}

/** CompletableEmitter: a = onComplete, b = onError. */
interface c_2 {
    fun a()
    fun b(error: Throwable)
}

/** SingleOnSubscribe; contravariant, as the app's shared emitting callbacks are written for Any values. */
fun interface b0_2<in T> {
    fun a(emitter: z_2<@UnsafeVariance T>)
}

/** CompletableOnSubscribe. */
fun interface e_2 {
    fun c(emitter: c_2)
}

/** ObservableOnSubscribe; hands RxJava's emitter on wrapped as du.a0_2.a_2. */
fun interface s_2<T> : ObservableOnSubscribe<T> {
    fun d(emitter: r_2<T>)

    override fun subscribe(emitter: ObservableEmitter<T>) = d(du.a0_2.a_2(emitter))
}
