// Stands in for ThreeTenBP's DateTimeUtils (Date/Instant conversions) under renamed names.
package nq

typealias DateConversions = org.threeten.bp.DateTimeUtils
typealias e_2 = org.threeten.bp.DateTimeUtils
