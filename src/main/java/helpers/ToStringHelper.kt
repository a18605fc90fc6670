package helpers

/**
 * Appends one field value of a toString and the separators that follow it.
 */
object ToStringHelper {
    @JvmStatic
    fun append(builder: StringBuilder, value: Any?, close: String, separator: String, nextLabel: String) {
        builder.append(value).append(close).append(separator).append(nextLabel)
    }
}
