/*
 * Holds the icon resource id, title and subtitle of one feature row.
 */
package app.purchase.options

data class FeatureRow(
    val icon: Int,
    val titleText: CharSequence,
    val subtitleText: CharSequence,
)
