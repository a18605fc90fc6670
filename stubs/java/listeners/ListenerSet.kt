// Stands in for ExoPlayer's ListenerSet under a readable renamed name: holders of listeners and the events sent
// to them.
package listeners

class ListenerSet {
    class Holder(val listener: Any?) {
        @Volatile var released = false
    }

    fun interface Event {
        fun sendTo(listener: Any?)
    }
}
