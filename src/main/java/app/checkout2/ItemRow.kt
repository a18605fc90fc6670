/*
 * Holds one checkout item row's integer icon, optional theme colour, title and subtitle.
 */
package app.checkout2

import app.ui.theme.ThemeColor

data class ItemRow(
    val icon: Int,
    val iconColor: ThemeColor?,
    val titleText: String?,
    val subtitleText: String?
)
