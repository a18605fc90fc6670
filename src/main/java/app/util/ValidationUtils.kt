/*
 * Holds precondition checks that throw IllegalArgumentException, a reader for a bit-packed
 * timestamp in a PacketReader, rounding to a multiple, and conversions between nullable Booleans
 * and tri-state bytes. The numeric checks return their input so they can wrap an expression.
 */
package app.util

import app.background.BackgroundOption
import app.threads.PacketReader
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

object ValidationUtils {
    fun checkState(isCondition: Boolean) {
        if (!isCondition) {
            throw IllegalArgumentException()
        }
    }
    /**
     * Bounds are inclusive; with min 0 and max 10, 11 throws "x is out of range of [0, 10] (too
     * high)". Locale.US keeps the digits ASCII.
     */
    fun checkInRange(actual: Long, min: Long, max: Long, varName: String): Long {
        if (actual < min)
            throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", varName, min, max))
        if (actual > max)
            throw IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", varName, min, max))
        return actual
    }
    /**
     * Zero passes here, unlike checkPositive below, where zero throws.
     */
    fun Int.checkNonNegative(errorMessage: String): Int {
        if (this < 0) {
            throw IllegalArgumentException(errorMessage)
        }
        return this
    }
    fun Long.checkPositive(errorMessage: String): Long {
        if (this <= 0L) {
            throw IllegalArgumentException(errorMessage)
        }
        return this
    }
    /**
     * Every rejection returns the same negative sentinel, which the assembled value, at most 33
     * bits and non-negative, can never equal.
     */
    fun PacketReader.readTimestamp(offset: Int, region: Int): Long {
        seek(offset)

        if (remaining() < 5)
            return -0x7fff_ffff_ffff_ffff

        val first = this.readInt()
        // Header checks in order: the 0x80_0000 bit must be clear, the bits under 0x1f_ff_00
        // shifted down by 8 must equal region, and the 0x20 bit must be set.
        if ((first and 0x80_0000) != 0)
            return -0x7fff_ffff_ffff_ffff
        if (((first and 0x1f_ff_00) shr 8) != region)
            return -0x7fff_ffff_ffff_ffff
        val frameYes = (first and 0x20) != 0
        if (!frameYes)
            return -0x7fff_ffff_ffff_ffff
        // stampBits and the 0x10 flag both come from peekByte, and at least 7 bytes must remain
        // before 6 are copied.
        val stampBits = peekByte()
        if (stampBits < 7)
            return -0x7fff_ffff_ffff_ffff
        if (remaining() < 7)
            return -0x7fff_ffff_ffff_ffff

        val stampYes = (peekByte() and 0x10) != 0
        if (!stampYes)
            return -0x7fff_ffff_ffff_ffff

        val buf = ByteArray(6)
        System.arraycopy(data, position, buf, 0, 6)

        position += 6

        // Packs 33 bits: four full bytes fill bits 32..1 and only the top bit of buf[4] lands at
        // bit 0; bytes [0,0,0,1,0x80,...] give 2 or 1 = 3.
        return (((buf[0].toLong() and 0xFFL) shl 25) or
                ((buf[1].toLong() and 0xFFL) shl 17) or
                ((buf[2].toLong() and 0xFFL) shl 9) or
                ((buf[3].toLong() and 0xFFL) shl 1) or
                ((buf[4].toLong() and 0xFFL) shr 7))
    }
    /**
     * Example: 7.3 with value 0.5 gives 14.6, rounded to 15, times 0.5 = 7.5.
     * BigDecimal(value.toString()) multiplies by the decimal text of value; a NaN (an average of
     * no values) rounds to 0.
     */
    fun Double.roundToMultiple(value: Double): Double {
        // With value 0.0 the division yields an infinity or NaN that Math.round turns into a Long
        // extreme or 0, and multiplying by zero then returns 0.0.
        val fraction8 = BigDecimal.valueOf(Math.round(this / value)).multiply(BigDecimal(value.toString()))
        return (fraction8.toDouble())
    }
}

fun BackgroundOption.Companion.fromRemovalString(s: String?): BackgroundOption? =
    when (s) {
        "background_removal" -> BackgroundOption.BackgroundRemoval
        "none" -> BackgroundOption.NoneOption
        else -> null
    }
/**
 * null maps to -1, so booleanToByte then byteToBoolean returns the original true, false or null.
 */
fun Boolean?.booleanToByte(): Byte {
    if (this != null) {
        if (this) {
            return 1
        }
        return 0
    }
    return -1
}
/**
 * Any byte other than 0 or 1 reads as null, not only -1.
 */
fun Byte.byteToBoolean(): Boolean? {
    return when (this) {
        0.toByte() -> false
        1.toByte() -> true
        (-1).toByte() -> null
        else -> null
    }
}
/**
 * Identity comes first, then equals on a non-null receiver, so null equals only null and equals is
 * never called on null.
 */
fun Any?.equalsSafe(other: Any?): Boolean {
    return this === other || (this != null && this == other)
}
