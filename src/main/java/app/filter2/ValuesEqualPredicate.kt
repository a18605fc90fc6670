/*
 * True when a ValuePair's first and second are equal by ==.
 */
package app.filter2

import sizes.ValuePair

object ValuesEqualPredicate : Function1<ValuePair, Boolean>by { it.second==it.first }
