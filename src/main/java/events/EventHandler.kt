package events

/** Reacts to an [Event]. */
fun interface EventHandler {
    fun handle(event: Event)
}
