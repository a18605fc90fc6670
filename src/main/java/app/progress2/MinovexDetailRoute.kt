package app.progress2

import android.os.Handler

/** Requests sent together; its [callbacks] hear about the whole batch, on [callbackHandler] when set. */
class MinovexDetailRoute(val callbackHandler: Handler? = null) {
    val callbacks = mutableListOf<Callback>()

    interface Callback

    /** A batch callback that also hears how many bytes of the batch were sent. */
    interface NavigateToMinovex : Callback {
        fun onProgress(batch: MinovexDetailRoute, current: Long, max: Long)
    }
}
