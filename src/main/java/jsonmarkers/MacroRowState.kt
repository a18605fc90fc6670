/*
 * Another name for Moshi's FromJson annotation, marking custom adapter reading methods.
 */
package jsonmarkers

typealias MacroRowState = com.squareup.moshi.FromJson
