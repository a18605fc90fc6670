/*
 * A serializable set of frequency values, each carrying a fixed string. Two instances are equal
 * only when both their runtime class and their string value match, and the hash is derived from
 * the string value alone.
 */
package frequency

import java.io.Serializable
import java.util.Objects

sealed class Frequency(val value: String): Serializable {
    object Weekly: Frequency("weekly")

    object Daily: Frequency("daily")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as Frequency
        return value == other.value
    }

    override fun hashCode(): Int {
        return Objects.hash(value)
    }

    companion object
}
