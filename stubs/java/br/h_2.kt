// Stands in for Moshi's @Json under its renamed name.
package br

typealias h_2 = com.squareup.moshi.Json
