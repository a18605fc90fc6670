/*
 * True when a ValuePair's first and second differ by !=.
 */
package app.filter2

import sizes.ValuePair

object ValuesNotEqualPredicate : Function1<ValuePair, Boolean>by { it.second!=it.first }
