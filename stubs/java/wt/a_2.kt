// Stands in for RxJava 3's Functions helper class under its renamed name (only JustValue, as u_2, is used).
package wt

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import java.util.concurrent.Callable

class a_2 private constructor() {
    /** Functions.JustValue: always gives the same value. */
    class u_2<T>(private val value: T) : Callable<T>, Supplier<T>, Function<Any?, T> {
        override fun call(): T = value
        override fun get(): T = value
        override fun apply(t: Any?): T = value
    }
}
