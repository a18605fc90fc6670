/*
 * Common serializable wrapper whose getValue yields the raw value it holds.
 */
package app.analytics

import java.io.Serializable

interface AnalyticsValue : Serializable {
    fun getValue(): Any
}
