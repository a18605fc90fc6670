/*
 * Wraps a Double as AnalyticsValue; value is a plain public field for Java.
 */
package app.analytics

class DoubleValue(@JvmField val value: Double) : AnalyticsValue {
    override fun getValue(): Double {
        return value
    }
}
