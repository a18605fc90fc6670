package app.search

import app.api.ValueHolder

class OptionalMapper<T, R> constructor(private val mapper: (T) -> R?) : ut.o_2<T, ValueHolder<R>> {
    /**
     * A null mapper result becomes an empty ValueHolder instead of a null value.
     */
    override fun apply(t: T): ValueHolder<R> = mapper(t).let { if (it == null) ValueHolder() else ValueHolder(it) }
}
