/*
 * Gives Moshi's FromJson adapter annotation a local name.
 */
package markers

typealias RequestMarker = com.squareup.moshi.FromJson
