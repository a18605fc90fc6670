/*
 * Lets this package write Moshi's Json field-naming annotation as JsonName.
 */
package json

typealias JsonName = com.squareup.moshi.Json
