/*
 * Every field of an option row has a default, so OptionRow() is an empty, unselected row.
 */
package app.options

import app.mvp.ComponentModels

data class OptionRow(
    val titleText: String? = null,
    val subtitleText: String? = null,
    val iconImage: ComponentModels.ImageSource? = null,
    val checkmarkIcon: Int? = null,
    val isSelected: Boolean = false,
    val attributeCards: List<AttributeCard> = emptyList()
)
