/*
 * Holds the display texts, any of which may be null, and the icon for one order row.
 */
package app.dashboard

import app.mvp.ComponentModels

data class OrderRow(
    val titleText: CharSequence?,
    val subtitleText: CharSequence?,
    val dateText: CharSequence?,
    val iconImage: ComponentModels.ImageSource
)
