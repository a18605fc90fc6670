// Stands in for Moshi's @Json under its renamed name. Only the free-trial expiry's models
// (AccountConfig, SetFreeTrialExpDatePayload) still name it: they are left as given.
package br

typealias h_2 = com.squareup.moshi.Json
