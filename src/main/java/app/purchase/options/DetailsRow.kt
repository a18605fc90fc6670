/*
 * Holds the text of one row in the upgrade screen's details section.
 */
package app.purchase.options

data class DetailsRow(val text: CharSequence) {
}
