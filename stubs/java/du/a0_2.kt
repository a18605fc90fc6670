// Stands in for RxJava 3's ObservableCreate under its renamed name; only its emitter (a_2) is used.
package du

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

class a0_2 private constructor() {
    /** The create emitter: b = onError; holds the resource disposed with the subscription. */
    class a_2<T>(private val emitter: ObservableEmitter<T>) : AtomicReference<Disposable>(), ObservableEmitter<T> by emitter {
        init {
            emitter.setCancellable { DisposableHelper.dispose(this) }
        }

        fun b(error: Throwable) = emitter.onError(error)
    }
}
