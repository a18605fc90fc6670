/*
 * Wraps strings, dates and lists as analytics values by passing the receiver to the package-level
 * builders.
 */
package app.analytics

import java.util.Date

// Receiver forms of ofString, ofDate and ofList.

fun String.ofString(): AnalyticsValue = ofString(this)

fun String.makeAnalyticsValue(): AnalyticsValue = ofString(this)

fun Date.ofDate(): AnalyticsValue = ofDate(this)

/**
 * A null date gives null instead of a value.
 */
@JvmName("ofNullableDate")
fun Date?.ofDate(): AnalyticsValue? = this?.let { ofDate(it) }

fun List<AnalyticsValue>.ofList(): AnalyticsValue = ofList(this)
