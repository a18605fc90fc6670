package events

import app.api.ValueHolder

/**
 * As an object, this one stream is shared by every caller.
 */
object PendingValues : EventChannel(0) {
    val pendingValues: pu.a_2<ValueHolder<String>> = pu.a_2()
}
