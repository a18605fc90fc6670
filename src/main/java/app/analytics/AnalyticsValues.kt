/*
 * Wraps strings, dates and lists as AnalyticsValue through anonymous objects that hold the
 * argument by reference.
 */
package app.analytics

import java.util.Date

fun ofString(a: String): AnalyticsValue {
    return object : AnalyticsValue {
        override fun getValue() = a
    }
}

/**
 * getValue hands back this same Date instance, so later changes to it show through.
 */
fun ofDate(a: Date): AnalyticsValue {
    return object : AnalyticsValue {
        override fun getValue(): Date {
            return a
        }
    }
}

// Unwraps each element, evaluated anew on every call.
fun ofList(a: List<AnalyticsValue>): AnalyticsValue {
    return object : AnalyticsValue {
        override fun getValue(): Any {
            // An ofList item inside another ofList unwraps too, giving nested plain lists.
            return a.map { item -> item.getValue() }
        }
    }
}
