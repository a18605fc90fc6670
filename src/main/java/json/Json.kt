/*
 * Moshi's Json annotation under the same name, importable from this package.
 */
package json

typealias Json = com.squareup.moshi.Json
