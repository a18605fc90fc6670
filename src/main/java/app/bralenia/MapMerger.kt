package app.bralenia

import app.util2.addAmounts
import app.nutrition.Nutrient
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Adds two nutrient-amount maps with addAmounts; the casts fail if either input is not a Map.
 */
@Suppress("UNCHECKED_CAST")
class MapMerger<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return (t1 as Map<Nutrient, Double>).addAmounts(t2 as Map<Nutrient, Double>) as R
    }
}
