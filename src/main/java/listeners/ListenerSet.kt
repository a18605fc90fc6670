package listeners

/** Listeners that events are sent to; a released [Holder] drops what still arrives. */
object ListenerSet {
    class Holder(val listener: Any?) {
        @Volatile
        var released = false
    }

    fun interface Event {
        fun sendTo(listener: Any?)
    }
}
