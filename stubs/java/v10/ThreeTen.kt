// Stands in for ThreeTenBP's date-time classes under the renamed names the code imports.
package v10

typealias Timestamp = org.threeten.bp.ZonedDateTime
typealias r_2 = org.threeten.bp.ZonedDateTime
typealias Moment = org.threeten.bp.Instant
typealias d_2 = org.threeten.bp.Instant
typealias Zone = org.threeten.bp.ZoneId
typealias o_2 = org.threeten.bp.ZoneId
typealias Offset = org.threeten.bp.ZoneOffset
typealias p_2 = org.threeten.bp.ZoneOffset
typealias DateStamp = org.threeten.bp.OffsetDateTime
typealias i_2 = org.threeten.bp.OffsetDateTime
typealias e_2 = org.threeten.bp.LocalDate
