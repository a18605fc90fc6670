/*
 * Opening period whose times are Date values and whose weekday is a number, all optional.
 */
package com.calnolix.calnolix.models.openingTimePeriod

import java.io.Serializable
import java.util.Date

data class OpeningTimePeriodModel(
    var closeTime: Date? = null,
    var openTime: Date? = null,
    var weekday: Int? = null
): Serializable {}
