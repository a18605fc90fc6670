/*
 * Another name in this package for Moshi's Json field-naming annotation.
 */
package json

typealias JsonField = com.squareup.moshi.Json
