/*
 * Holds one labelled, coloured attribute with an icon for a pickup page.
 */
package app.pickup2

import app.ui.theme.ThemeColor

data class AttributeCard(
    val id: String,
    val text: String,
    val icon: Int,
    val color: ThemeColor
)
