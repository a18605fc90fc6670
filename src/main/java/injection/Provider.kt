package injection

/** Supplies a value on demand. */
fun interface Provider {
    fun get(): Any?
}
