package errors

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * The process-wide handler of errors that no Rx subscriber could take (RxJava 3 and 2 alike).
 * Setting it replaces the previous one; null restores RxJava's default of rethrowing.
 */
object ErrorHandlerHolder {
    var listener: Consumer<Throwable>? = null
        set(value) {
            field = value
            RxJavaPlugins.setErrorHandler(value)
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(value?.let { handler -> io.reactivex.functions.Consumer<Throwable> { handler.accept(it) } })
        }
}
