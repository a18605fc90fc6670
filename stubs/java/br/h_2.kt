// Stands in for Moshi's @Json under its renamed name. Only AccountConfig still names it: that model
// carries the free-trial expiry the app checks, and is left as given.
package br

typealias h_2 = com.squareup.moshi.Json
