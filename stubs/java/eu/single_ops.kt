// Holds the one helper the callers of RxJava 3's Single operators kept from the renamed stand-ins: resultAs, for mappers typed loosely.
package eu

import io.reactivex.rxjava3.functions.Function

/** Casts the results of a mapper written with looser result types (as the app's shared mapper classes are). */
@Suppress("UNCHECKED_CAST")
fun <T, R> Function<in T, *>.resultAs(): Function<T, R> = Function { apply(it) as R }
