package events

/**
 * Base of the app-wide event holders; id tells channels apart.
 */
open class EventChannel(val id: Int = 0)
