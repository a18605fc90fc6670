/*
 * Lets the adapters package use json.AdapterFactory under its own name.
 */
package adapters

typealias AdapterFactory = json.AdapterFactory
