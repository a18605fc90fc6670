/*
 * Lets code in this package write Moshi's Json annotation as FieldName.
 */
package json

typealias FieldName = com.squareup.moshi.Json
