package optional

/**
 * A value that may be absent, for streams that cannot carry null. Equal when the values are equal.
 */
data class Optional<T>(val value: T?) {
    companion object {
        @JvmStatic
        fun <T> ofNullable(value: T?): Optional<T> = Optional(value)
    }
}
