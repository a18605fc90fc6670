// Stands in for RxJava 3's Schedulers under its renamed name: a = computation, b = io.
package ou

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

object a_2 {
    @JvmField
    val a: Scheduler = Schedulers.computation()

    @JvmField
    val b: Scheduler = Schedulers.io()
}
