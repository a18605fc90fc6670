/*
 * Lets Moshi's FromJson annotation be written as FromJsonMarker on adapter methods.
 */
package annotations

typealias FromJsonMarker = com.squareup.moshi.FromJson
