/*
 * Wraps each mapper result in a ValueHolder, leaving it empty when the mapper returns null.
 */
package app.search

import app.api.ValueHolder
import io.reactivex.rxjava3.functions.Function

class OptionalMapper<T, R> constructor(private val mapper: (T) -> R?) : Function<T, ValueHolder<R>> {
    override fun apply(t: T): ValueHolder<R> = mapper(t).let { if (it == null) ValueHolder() else ValueHolder(it) }
}
