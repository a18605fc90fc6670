package app.bralenia

import app.util2.addAmounts
import io.reactivex.functions.BiFunction

class MapMerger<T1, T2, R> : BiFunction<Any?, Any?, Any?> {
    override fun apply(t1: Any?, t2: Any?): Any? {
        // Adds the two per-key amount maps. Either value not being a Map throws
        // ClassCastException.
        return (t1 as Map<Any, Double>).addAmounts(t2 as Map<Any, Double>)
    }
}
