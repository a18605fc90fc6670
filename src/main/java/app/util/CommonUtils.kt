/*
 * Holds stateless helpers: argument and null checks that throw, small float math, a URI test, a
 * size limit check, an int mixer and a fraction formatter, plus top-level parsers from string
 * codes to app types. The Int and null checks return their receiver so they can be used inline.
 * The parsers at the end match exact codes and return null for anything else. The only mutable
 * state is the instance field, which starts null.
 */
package app.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import app.difficulty.DifficultyLevel
import app.map.MapController
import app.progress.ProgressStatus
import app.search.formatDouble
import app.search.formatInt
import app.model.unit.HeightUnitOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.math.BigDecimal
import kotlin.math.hypot

object CommonUtils {
    /**
     * Throws IllegalArgumentException with errorMessage.toString() when condition is false; a null
     * message becomes the text "null".
     */
    fun checkArgument(condition: Boolean, errorMessage: Any?) {
    if (!condition) {
        throw IllegalArgumentException(errorMessage.toString())
    }
}
/**
 * Zero passes; a negative value throws with no message.
 */
fun Int.requireNonNegative(): Int {
    if (this < 0) {
        throw IllegalArgumentException()
    }
    return this
}
/**
 * Returns the receiver typed as non-null so callers need no further check; a null receiver throws
 * NullPointerException carrying errorMessage.toString().
 */
fun <T> T?.requireNonNull(errorMessage: Any?): T {
    if (this == null) {
        throw NullPointerException(errorMessage.toString())
    }
    return this
}
/**
 * Works in double through hypot, which avoids overflow in the squared terms, then narrows back to
 * Float; (0,0) to (3,4) gives 5.0.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    val deltaX = (x2 - x1).toDouble()
    val deltaY = (y2 - y1).toDouble()
    return hypot(deltaX, deltaY).toFloat()
}
/**
 * Shared nullable MapController exposed as a plain JVM field without accessors; it starts null, so
 * every reader must handle that case.
 */
@JvmField
var instance: MapController? = null
    /**
     * The library's scope of this ViewModel, stored under its tag key, so concurrent callers end
     * up sharing one SupervisorJob scope on Main.immediate.
     */
    fun ViewModel.viewModelScope(): CoroutineScope {
    return this.viewModelScope
}
/**
 * False for a null Uri, or when the scheme is not content or the authority is not the MediaStore
 * one.
 */
fun Uri?.isMediaContentUri(): Boolean {
    return this != null &&
            ContentResolver.SCHEME_CONTENT == this.scheme &&
            MediaStore.AUTHORITY == this.authority
}
/**
 * Width may be at most 512 and height at most 384 (512 * 3 / 4 in integer division); Int.MIN_VALUE
 * in either is rejected.
 */
fun isValidSize(width: Int, height: Int): Boolean {
    val MAX_SIZE = 512
    val MAX_SAMPLING_SIZE = MAX_SIZE * 3 / 4
    return width != Int.MIN_VALUE &&
            height != Int.MIN_VALUE &&
            width <= MAX_SIZE &&
            height <= MAX_SAMPLING_SIZE
}
/**
 * t is not clamped, so values outside 0..1 extrapolate; lerp(10f, 20f, 0.25f) = 5 + 7.5 = 12.5.
 */
fun lerp(a: Float, b: Float, t: Float): Float {
    return t * b + (1.0f - t) * a
}
/**
 * Multiplies in Long and keeps the low 32 bits with toInt, so overflow wraps instead of throwing;
 * then rotates left by 15 and multiplies again.
 */
fun Int.hashInt(): Int {
    val MAGIC = 0xCC9E2D51L.toInt()
    val MAGIC2 = 0x1B873593
    return ((this * MAGIC.toLong()).toInt()
        .rotateLeft(15) * MAGIC2.toLong()).toInt()
}
fun Double.toFractionString(): String {
    var whole: Int = this.toInt()
    var decimal: Double = this - whole
    // toPlainString keeps the text out of exponent form, so a remainder of 1.0E-4 becomes 0.00010
    // before its trailing zeros are trimmed.
    var decimalString: String = BigDecimal(decimal.toString()).toPlainString()

    // Trimming zeros and then the dot turns a whole number's 0.0 into 0, which getFraction reads
    // as 0/1, a pair outside the set, so whole numbers reach formatInt.
    decimalString = decimalString.trimEnd('0')
    decimalString = decimalString.trimEnd('.')

    // Turns the fractional part into a fraction reduced by its factors of 2 and 5
    fun getFraction(): Pair<Long, Long> {
        var numerator: Long = 1
        var denominator: Long = 1
        val decimalIndex = decimalString.indexOf('.')
        if (decimalIndex == -1) {
            numerator = decimalString.toLong()
        } else {
            numerator = decimalString.replace(".", "").toLong()
            denominator = 1
            var i = 1
            // end counts the dot plus the digits after it, so the loop multiplies by 10 once per
            // decimal digit: "0.375" gives 375/1000.
            val end = decimalString.length - decimalIndex
            while (i < end) {
                denominator *= 10
                ++i
            }

            // The denominator is a power of ten, so only common factors 2 and 5 are removed;
            // 375/1000 reduces to 3/8.
            while (numerator % 2L == 0L && denominator % 2L == 0L) {
                numerator /= 2
                denominator /= 2
            }
            while (numerator % 5L == 0L && denominator % 5L == 0L) {
                numerator /= 5
                denominator /= 5
            }
        }
        return Pair(numerator, denominator)
    }

    val common = getFraction()

    val sixteenFractions = setOf(
        Pair(1L, 16L), Pair(1L, 8L), Pair(3L, 16L), Pair(1L, 4L),
        Pair(5L, 16L), Pair(1L, 3L), Pair(3L, 8L), Pair(7L, 16L),
        Pair(1L, 2L), Pair(9L, 16L), Pair(5L, 8L), Pair(2L, 3L),
        Pair(11L, 16L), Pair(3L, 4L), Pair(13L, 16L), Pair(7L, 8L),
        Pair(15L, 16L)
    )

    // A matched pair prints as a fraction, prefixed by the whole part only when that is positive:
    // 2.375 gives "2 3/8" and 0.5 gives "1/2".
    return if (common in sixteenFractions) {
        val fractionString = "${common.first}/${common.second}"
        return if (whole > 0) "$whole $fractionString" else fractionString
    } else {
        if (this % 1 == 0.0) {
            return formatInt(whole)
        }
        // Unmatched values are rounded to two decimals, so 1.237 becomes 1.24 before formatting.
        val roundedString = Math.rint(this * 100.0) / 100.0
        return roundedString.formatDouble()
    }
}
}
/**
 * Matching is exact and case-sensitive; null or any other string gives null.
 */
fun ProgressStatus.Companion.fromStatusString(s: String?): ProgressStatus? =
    when (s) {
        "not_started" -> ProgressStatus.NotStartedStatus
        "in_progress" -> ProgressStatus.InProgressStatus
        "completed" -> ProgressStatus.CompletedStatus
        else -> null
    }
fun DifficultyLevel.Companion.fromDifficultyString(s: String?): DifficultyLevel? =
    when (s) {
        "easy" -> DifficultyLevel.Easy.instance
        "medium" -> DifficultyLevel.Medium.instance
        "hard" -> DifficultyLevel.Hard.instance
        else -> null
    }
/**
 * Only "in" and "cm" are recognised; other spellings such as "inch" give null.
 */
fun HeightUnitOption.Companion.fromUnitString(s: String?): HeightUnitOption? =
    when (s) {
        "in" -> HeightUnitOption.Imperial
        "cm" -> HeightUnitOption.Metric
        else -> null
    }
/**
 * Maps 0..5 to 1..6 by scanning the table; any other value, negatives included, falls back to 1,
 * so 3 gives 4 and 9 gives 1.
 */
fun Int.oneBasedValue(): Int {
    for (item in intArrayOf(1, 2, 3, 4, 5, 6) ) { if (item - 1 == this) return item }
    return 1
}
