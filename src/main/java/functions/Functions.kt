package functions

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function4

typealias Consumer<T> = io.reactivex.rxjava3.functions.Consumer<T>
typealias Predicate<T> = io.reactivex.rxjava3.functions.Predicate<T>

/** Combines three results into one; usable wherever RxJava takes a Function3. */
interface Combiner3<T1, T2, T3, R> : Function3<T1, T2, T3, R> {
    fun combine(result1: T1, result2: T2, result3: T3): R
    override fun apply(t1: T1, t2: T2, t3: T3): R = combine(t1, t2, t3)
}

/** Combines four results into one; usable wherever RxJava takes a Function4. */
interface Combiner4<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {
    fun combine(result1: T1, result2: T2, result3: T3, result4: T4): R
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R = combine(t1, t2, t3, t4)
}

/** A three-way combiner written as a lambda. */
fun interface TripleCombiner<T1, T2, T3, R> : Function3<T1, T2, T3, R>

/** Pairs two results. */
class PairCombiner<A, B> : BiFunction<A, B, Pair<A, B>> {
    override fun apply(a: A, b: B) = Pair(a, b)
}
