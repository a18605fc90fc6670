package prioritylookup

import priority.Priority

/** Goal codes 1, 2 and 3; unknown or missing codes give null. */
fun Priority.Companion.fromIntegerCode(code: Int?): Priority? = when (code) {
    1 -> Priority.Low
    2 -> Priority.Medium
    3 -> Priority.High
    else -> null
}
