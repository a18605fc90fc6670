package app.util

import app.model.AppName

/**
 * Arithmetic on values that may be missing. Sums treat a missing side as zero and are null only
 * when both sides are missing; every other operation is null when either side is missing, and a
 * division by zero is null.
 */
object NullableMath {
    fun add(a: Double?, b: Double?): Double? = if (a == null && b == null) null else (a ?: 0.0) + (b ?: 0.0)

    fun minus(a: Double?, b: Double?): Double? = if (a == null || b == null) null else a - b

    fun multiply(a: Double?, b: Double?): Double? = if (a == null || b == null) null else a * b

    fun times(a: Double?, b: Double?): Double? = multiply(a, b)

    fun divide(a: Double?, b: Double?): Double? = if (a == null || b == null || b == 0.0) null else a / b

    /** The share of [a] in one unit of [b], e.g. a nutrient amount per gram. */
    fun combine(a: Double?, b: Double?): Double? = divide(a, b)

    /** A metric amount expressed in units of the metric serving size [b]. */
    fun combineMetric(a: Double?, b: Double?): Double? = divide(a, b)

    /** The stored app name as an [AppName]: the default when it is missing or the default's name. */
    fun findOrDefault(default: AppName, name: String?): AppName =
        if (name == null || name == default.name) default else AppName.CustomAppName(name)
}

fun Double?.add(other: Double?): Double? = NullableMath.add(this, other)
fun Double?.multiply(other: Double?): Double? = NullableMath.multiply(this, other)
fun Double?.multiplyNullable(other: Double?): Double? = NullableMath.multiply(this, other)
fun Double?.divide(other: Double?): Double? = NullableMath.divide(this, other)

operator fun Double?.plus(other: Double?): Double? = NullableMath.add(this, other)
operator fun Double?.minus(other: Double?): Double? = NullableMath.minus(this, other)
operator fun Double?.times(other: Double?): Double? = NullableMath.multiply(this, other)
operator fun Double?.div(other: Double?): Double? = NullableMath.divide(this, other)

fun safeDivide(a: Double?, b: Double?): Double? = NullableMath.divide(a, b)?.takeUnless { it.isNaN() }
fun safeMultiply(a: Double?, b: Double?): Double? = NullableMath.multiply(a, b)?.takeUnless { it.isNaN() }
