/*
 * Gives json.AdapterFactory a second name, ModelAdapterFactory, in the adapters package.
 */
package adapters

typealias ModelAdapterFactory = json.AdapterFactory
