/*
 * Holds a shipping option row's title, subtitle and whether it is selected.
 */
package app.checkout2

data class ShippingOptionRow(val titleText: String?,
                             val subtitleText: String?,
                             val isSelected: Boolean
)
