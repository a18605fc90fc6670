/*
 * Runnable that invokes an optional callback unless the shared flag shows it already ran.
 * hideKeyboard posts it to the UI thread, and both mode branches check the flag first.
 */
package app.router

import kotlin.jvm.internal.Ref

class CallbackRunner(
    val didInvokeCallback: Ref.BooleanRef,
    val callback: (() -> Unit)?,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> if (!didInvokeCallback.element) {
                callback?.invoke()
            }
            else -> {
                if (!didInvokeCallback.element) {
                    callback?.invoke()
                }
            }
        }
    }
}
