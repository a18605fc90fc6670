// Stands in for ThreeTenBP's Period (an ISO-8601 span such as "P1M") under the renamed name the
// code imports.
package time

typealias SubscriptionPeriod = org.threeten.bp.Period
