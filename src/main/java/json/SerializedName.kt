/*
 * Another name in this package for Moshi's Json field-naming annotation.
 */
package json

typealias SerializedName = com.squareup.moshi.Json
