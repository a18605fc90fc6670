// Stands in for RxJava 3's DisposableHelper under its renamed name.
package vt

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

object d_2 {
    /** DisposableHelper.set: stores d, disposing the previous one (or d itself once the holder is disposed). */
    @JvmStatic
    fun g(holder: AtomicReference<Disposable>, d: Disposable?): Boolean = DisposableHelper.set(holder, d)
}
