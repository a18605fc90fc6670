package util

/**
 * Ends a toString: appends the last value and the closing character and returns the text.
 */
object StringBuilderHelper {
    @JvmStatic
    fun toText(builder: StringBuilder, lastValue: Any?, end: Char): String =
        builder.append(lastValue).append(end).toString()
}
