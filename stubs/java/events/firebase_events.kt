// Stand-ins for Firebase's event types (Event, EventHandler) under readable renamed names.
package events

class Event(val type: Class<*>, val payload: Any?)

fun interface EventHandler {
    fun handle(event: Event)
}
