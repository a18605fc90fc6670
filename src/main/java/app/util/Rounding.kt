package app.util

/** Rounds to the nearest multiple of [step]: 7.26 with 0.1 gives 7.3. */
fun Double.roundToMultiple(step: Double): Double = with(ValidationUtils) { roundToMultiple(step) }
fun Double.roundToNearest(step: Double): Double = roundToMultiple(step)

object NumberUtils {
    fun roundToIncrement(value: Double, increment: Double): Double = value.roundToMultiple(increment)
}
