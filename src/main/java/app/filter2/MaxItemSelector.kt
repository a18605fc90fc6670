/*
 * Picks the largest ValuePair under ValueComparator; empty input yields null.
 */
package app.filter2

import sizes.ValuePair
import comparators.ValueComparator

object MaxItemSelector : Function1<Iterable<ValuePair>, ValuePair?>by { it.maxWithOrNull(ValueComparator) }
