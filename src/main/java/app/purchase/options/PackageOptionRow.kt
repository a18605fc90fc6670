/*
 * Immutable display data for one package option row.
 */
package app.purchase.options

data class PackageOptionRow(
    val titleText: CharSequence,
    val subtitleText: CharSequence,
    val badgeText: CharSequence,
    val badgeIsVisible: Boolean,
    val isSelected: Boolean,
)
