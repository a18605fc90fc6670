/*
 * Converts numbers to and from strings with the default-locale NumberFormat, without grouping
 * separators. Falls back to Kotlin's own conversion when runSafely yields null.
 */
package app.search

import app.common.CommonUtils.runSafely
import java.text.NumberFormat

fun String.parseDouble() = runSafely { NumberFormat.getInstance().parse(this) }?.toDouble() ?: this.toDoubleOrNull()

fun Double.formatDouble(): String {
    // With grouping off, 12345.0 formats as "12345" rather than "12,345".
    val format = NumberFormat.getInstance().apply { isGroupingUsed = false }
    return runSafely { format.format(this) } ?: toString()
}

fun Int.formatInt(): String {
    val format = NumberFormat.getInstance().apply { isGroupingUsed = false }
    return runSafely { format.format(this) } ?: toString()
}
@JvmName("formatIntValue")
fun formatInt(value: Int): String = value.formatInt()

@JvmName("formatDoubleValue")
fun formatDouble(value: Double): String = value.formatDouble()
