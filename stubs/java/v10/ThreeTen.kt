// Stands in for ThreeTenBP's ZonedDateTime under its renamed name. Only the free-trial expiry's
// models (AccountConfig, SetFreeTrialExpDatePayload) still name it: they are left as given.
package v10

typealias r_2 = org.threeten.bp.ZonedDateTime
