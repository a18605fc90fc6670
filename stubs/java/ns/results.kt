// Stand-ins for the camera library's renamed photo and pending-result types.
package ns

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future

/** A photo: encoded image bytes and the clockwise rotation to apply. */
class g_2(@JvmField val a: ByteArray, @JvmField val b: Int)

/** A result still being made by [a]; [c] runs the work that follows it. */
class d_2<T>(@JvmField val a: Future<T>, @JvmField val b: gs.d_2, @JvmField val c: Executor)

/** The pending result of a capture. */
class h_2(@JvmField val a: d_2<g_2>)

/** Waits for the pending result and transforms it. */
class b_2<T, R>(private val a: d_2<T>, private val b: (T) -> R) : Callable<R> {
    override fun call(): R = b(a.a.get())
}

/** Waits for the pending result and hands it to the callback; a failure is only logged. */
class c_2<T>(private val a: d_2<T>, private val b: (T) -> Unit) : Runnable {
    override fun run() {
        val value = try { a.a.get() } catch (e: ExecutionException) { a.b.b("result failed: ${e.cause}"); return }
        b(value)
    }
}
