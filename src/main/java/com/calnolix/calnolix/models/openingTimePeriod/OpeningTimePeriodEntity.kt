/*
 * Realm-stored opening period that keeps its times as text and its weekday as a Long, all
 * optional.
 */
package com.calnolix.calnolix.models.openingTimePeriod

import io.realm.RealmObject

open class OpeningTimePeriodEntity(
    closeTime: String? = null,
    openTime: String? = null,
    weekday: Long? = null
): RealmObject() {
    var closeTime: String? = closeTime
    var openTime: String? = openTime
    var weekday: Long? = weekday
}
