/*
 * Exposes the json package's reflective Moshi adapter factory from this package.
 */
package jsonfactories

typealias AdapterFactory = json.AdapterFactory
