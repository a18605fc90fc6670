package app.realm.store

import android.os.Handler
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Action

class HandlerPoster(
        @JvmField val handler: Handler,
        @JvmField val onClose: Ref.ObjectRef<Runnable?>,
        @JvmField val variant: Int
) : Action {

    /**
     * Every variant posts a CloseRunnable over the same onClose ref; any value outside 0..4 is
     * passed on as 5.
     */
    override fun run() {
        when (variant) {
            0 -> handler.post(CloseRunnable(onClose, 0))
            1 -> handler.post(CloseRunnable(onClose, 1))
            2 -> handler.post(CloseRunnable(onClose, 2))
            3 -> handler.post(CloseRunnable(onClose, 3))
            4 -> handler.post(CloseRunnable(onClose, 4))
            else -> handler.post(CloseRunnable(onClose, 5))
        }
    }
}
