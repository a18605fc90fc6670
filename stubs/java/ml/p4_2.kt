// Stands in for the Measurement SDK's renamed logging pieces: p4_2 the service holder (a), whose
// f() gives the log channels m, g, h, f, n, j, k, i, l (each a t3_2 writing to android.util.Log at
// its priority); u5_2 the event logger (o); l7_2 the event interceptor (q); x4_2 its thread check (j).
package ml

import android.os.Bundle
import android.util.Log

class t3_2(private val priority: Int) {
    fun a(message: String) { Log.println(priority, "FA", message) }
    fun b(message: String, a: Any?) = a("$message $a")
    fun c(message: String, a: Any?, b: Any?) = a("$message $a, $b")
    fun d(message: String, a: Any?, b: Any?, c: Any?) = a("$message $a, $b, $c")
}

class s4_2 {
    @JvmField val m = t3_2(Log.ERROR)
    @JvmField val g = t3_2(Log.WARN)
    @JvmField val h = t3_2(Log.WARN)
    @JvmField val f = t3_2(Log.WARN)
    @JvmField val n = t3_2(Log.INFO)
    @JvmField val j = t3_2(Log.DEBUG)
    @JvmField val k = t3_2(Log.DEBUG)
    @JvmField val i = t3_2(Log.DEBUG)
    @JvmField val l = t3_2(Log.VERBOSE)
}

class r4_2 {
    private val channels = s4_2()
    fun f(): s4_2 = channels
}

class p4_2(@JvmField val a: r4_2 = r4_2())

open class u5_2 {
    open fun o(origin: String, name: String, bundle: Bundle?) {
        Log.d("FA", "$origin $name $bundle")
    }
}

interface l7_2 {
    fun q(origin: String?, name: String?, bundle: Bundle?)
}

object x4_2 {
    @JvmStatic
    fun j() = Unit
}
