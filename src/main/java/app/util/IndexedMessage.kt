package app.util

/** A message ending in a position, such as "Invalid value at position 3". */
object IndexedMessage {
    fun build(prefix: String, index: Int): String = prefix + index
}

/** A message with a position in the middle, such as "The value at position 3 must not be null". */
object IndexedMessageWithSuffix {
    fun build(prefix: String, index: Int, suffix: String): String = prefix + index + suffix
}
