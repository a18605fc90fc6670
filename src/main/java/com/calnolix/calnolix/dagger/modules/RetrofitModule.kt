/*
 * Holds a Moshi adapter that reads ZonedDateTime values in UTC from JSON strings and writes them
 * back with ZonedDateTime.toString.
 */
package com.calnolix.calnolix.dagger.modules

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.DateTimeParseException

class RetrofitModule(val enabled: Boolean) {

    class ZonedDateTimeAdapter {

        @FromJson
        fun fromJson(jsonReader: JsonReader): ZonedDateTime? {
            if(jsonReader.peek() == JsonReader.Token.NULL) {
                // nextNull consumes the null token so the reader stays in step with the stream.
                return jsonReader.nextNull()
            }

            val dateString = jsonReader.nextString()
            // An empty string yields null instead of a parse error.
            if (dateString.isEmpty()) {
                return null
            }

            // Dates arrive as UTC timestamps with a literal 'Z' suffix
            val formatter = DateTimeFormatterBuilder()
                .appendOptional(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
                .toFormatter()
                .withZone(ZoneId.of("UTC"))

            // Text that does not match the pattern fails to parse and yields null after the stack
            // trace is printed, rather than failing the whole JSON read.
            return try {
                ZonedDateTime.parse(dateString, formatter)
            } catch (e: DateTimeParseException) {
                e.printStackTrace()
                null
            }
        }

        @ToJson
        fun toJson(date: ZonedDateTime): String {
            return date.toString()
        }
    }
}
