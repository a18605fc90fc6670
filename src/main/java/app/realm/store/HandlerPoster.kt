package app.realm.store

import android.os.Handler
import kotlin.jvm.internal.Ref
import ut.a_2

class HandlerPoster(
        @JvmField val handler: Handler,
        @JvmField val onClose: Ref.ObjectRef<Any?>,
        @JvmField val variant: Int
) : a_2 {

    /**
     * Every variant posts an OnCloseRunnable over the same onClose ref; any value outside 0..4 is
     * passed on as 5.
     */
    override fun run() {
        when (variant) {
            0 -> handler.post(OnCloseRunnable(onClose, 0))
            1 -> handler.post(OnCloseRunnable(onClose, 1))
            2 -> handler.post(OnCloseRunnable(onClose, 2))
            3 -> handler.post(OnCloseRunnable(onClose, 3))
            4 -> handler.post(OnCloseRunnable(onClose, 4))
            else -> handler.post(OnCloseRunnable(onClose, 5))
        }
    }
}
