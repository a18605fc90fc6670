// Stands in for RxKotlin 3's helpers under their renamed names: Singles, and the pairing/tripling zip functions.
package nu

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3

typealias Singles = io.reactivex.rxjava3.kotlin.Singles

/** Pairs the two values (Observables.combineLatest's pairing function). */
class a_2<A, B> : BiFunction<A, B, Pair<A, B>> {
    override fun apply(a: A, b: B) = Pair(a, b)
}

/** Pairs the two values (Singles.zip's pairing function). */
class d_2<A, B> : BiFunction<A, B, Pair<A, B>> {
    override fun apply(a: A, b: B) = Pair(a, b)
}

/** Triples the three values (Singles.zip's tripling function). */
class e_2<A, B, C> : Function3<A, B, C, Triple<A, B, C>> {
    override fun apply(a: A, b: B, c: C) = Triple(a, b, c)
}

typealias PairCombiner<A, B> = d_2<A, B>
