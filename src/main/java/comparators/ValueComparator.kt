package comparators

import sizes.ValuePair

/** Orders pairs by their second value, then by their first. */
object ValueComparator : Comparator<ValuePair> by compareBy<ValuePair>({ it.second }, { it.first })
