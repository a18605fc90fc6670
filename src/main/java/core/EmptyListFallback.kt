package core

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A failed list lookup continues with an empty list.
 */
object EmptyListFallback : Function<Throwable, SingleSource<List<Any>>> {
    @JvmField val INSTANCE: EmptyListFallback = this
    override fun apply(t: Throwable): SingleSource<List<Any>> = Single.just(emptyList())
}
