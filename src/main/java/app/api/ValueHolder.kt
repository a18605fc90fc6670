package app.api

class ValueHolder<T> {
    var value: T? = null

    constructor()

    constructor(value: T?) {
        // A null value gives an empty holder, the same as the empty constructor.
        this.value = value
    }

    /** The second argument is ignored; some callers pass a placeholder there. */
    constructor(value: T?, unused: Any?) : this(value)

    companion object {
        @JvmStatic fun <T> empty(): ValueHolder<T> = ValueHolder()

        @JvmStatic fun <T> ofNullable(value: T?): ValueHolder<T> = ValueHolder(value)
    }
}
