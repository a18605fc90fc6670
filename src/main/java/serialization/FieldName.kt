/*
 * Gives Moshi's Json field-name annotation a local name.
 */
package serialization

typealias FieldName = com.squareup.moshi.Json
