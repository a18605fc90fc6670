package sizes

/** A pair of camera values, such as the low and high end of an fps range. */
data class ValuePair(val first: Int, val second: Int)
