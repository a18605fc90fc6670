/*
 * Wraps an Int as AnalyticsValue, exposing value as a public Java field.
 */
package app.analytics

class IntValue(@JvmField val value: Int) : AnalyticsValue {
    override fun getValue(): Int {
        return value
    }
}
