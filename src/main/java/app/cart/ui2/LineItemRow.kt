/*
 * Holds the display text and image for one cart line item row.
 */
package app.cart.ui2

import app.mvp.ComponentModels

data class LineItemRow(
    val quantityText: String?,
    val priceText: String?,
    val image: ComponentModels.ImageSource,
    val titleText: String?,
)
