/*
 * Another name for Moshi's FromJson annotation, which marks adapter reading methods.
 */
package json

typealias JsonMethod = com.squareup.moshi.FromJson
