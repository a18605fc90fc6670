/*
 * Display data for one row: icon resource, title and detail.
 */
package app.orderstatus.model

data class Row(val icon: Int, val titleText: String, val detailText: CharSequence)
