package events

/** Something that happened, with its [payload], handed to the [EventHandler]s that listen for it. */
class Event(val payload: Any?)
