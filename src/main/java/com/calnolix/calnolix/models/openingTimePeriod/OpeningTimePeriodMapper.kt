/*
 * Converts opening periods between the Realm entity, the generated JSON type and the app model.
 * The entity and JSON forms carry times as "HH:mm" strings, and the model holds them as Date
 * values. Weekday moves between Long and Int. Each time field is converted on its own, so one bad
 * value becomes null without affecting the other.
 */
package com.calnolix.calnolix.models.openingTimePeriod

import com.calnolix.codegen.models.OpeningTimePeriod
import java.text.SimpleDateFormat
import java.util.Locale

object OpeningTimePeriodMapper {

    /**
     * A null entity gives null. Text that fails to parse, such as "abc", gives a null time, and a
     * null weekday stays null.
     */
    fun mapFromEntityToModel(
        openinPayPeriod: OpeningTimePeriodEntity?
    ): OpeningTimePeriodModel? {
        if (openinPayPeriod == null) return null
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. Parsing "09:30" gives a Date at 09:30 on the epoch day in the
        // default time zone.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val mappedOpeningTimePeriodModel = OpeningTimePeriodModel(
            closeTime = try {
                openinPayPeriod?.closeTime?.let { format.parse(it) }
            } catch (e: Exception) {
                null
            },
            openTime = try {
                openinPayPeriod?.openTime?.let { format.parse(it) }
            } catch (e: Exception) {
                null
            },
            weekday = openinPayPeriod?.weekday?.toInt(),
        )
        return mappedOpeningTimePeriodModel
    }

    /**
     * Parses times the same way as the entity path and passes the JSON weekday through unchanged.
     */
    fun mapFromJsonToModel(
        openinPayPeriod: OpeningTimePeriod?
    ): OpeningTimePeriodModel? {
        if (openinPayPeriod == null) return null
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val mappedOpeningTimePeriodModel = OpeningTimePeriodModel(
            closeTime = try {
                openinPayPeriod?.closeTime?.let { format.parse(it) }
            } catch (e: Exception) {
                null
            },
            openTime = try {
                openinPayPeriod?.openTime?.let { format.parse(it) }
            } catch (e: Exception) {
                null
            },
            weekday = openinPayPeriod?.weekday
        )
        return mappedOpeningTimePeriodModel
    }

    /**
     * Formats each Date back to "HH:mm", so only the hour and minute are kept. A missing weekday
     * is stored as 1, so a null weekday read from an entity comes back as 1 after a round trip.
     */
    fun mapFromModelToEntity(
        openingTimePeriod: OpeningTimePeriodModel?
    ): OpeningTimePeriodEntity? {
        if (openingTimePeriod == null) return null
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val mappedOpeningTimePeriodEntity = OpeningTimePeriodEntity(
            closeTime = try {
                openingTimePeriod?.closeTime?.let { format.format(it) }
            } catch (e: Exception) {
                null
            },
            openTime = try {
                openingTimePeriod?.openTime?.let { format.format(it) }
            } catch (e: Exception) {
                null
            },
            weekday = openingTimePeriod?.weekday?.toLong() ?: 1
        )
        return mappedOpeningTimePeriodEntity
    }

    /**
     * Works like the entity conversion, including storing a missing weekday as 1.
     */
    fun mapFromModelToJson(
        openingTimePeriod: OpeningTimePeriodModel?
    ): OpeningTimePeriod? {
        if (openingTimePeriod == null) return null
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val mappedOpeningTimeJson = OpeningTimePeriod(
            closeTime = try {
                openingTimePeriod?.closeTime?.let { format.format(it) }
            } catch (e: Exception) {
                null
            },
            openTime = try {
                openingTimePeriod?.openTime?.let { format.format(it) }
            } catch (e: Exception) {
                null
            },
            weekday = openingTimePeriod?.weekday ?: 1
        )
        return mappedOpeningTimeJson
    }

}
