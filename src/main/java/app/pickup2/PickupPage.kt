/*
 * Describes one pager card: title, subtitle, attribute cards, flags and the action button.
 */
package app.pickup2

import app.mvp.ComponentModels

data class PickupPage(
    val titleText: String?,
    val subtitleText: String?,
    val attributes: List<AttributeCard>,
    val isSelected: Boolean,
    val isFocused: Boolean,
    val button: ComponentModels.ButtonModel
) {
    /**
     * Prints the name "Page" instead of the class name in logs.
     */
    override fun toString(): String {
        return "Page(titleText=$titleText, subtitleText=$subtitleText, attributes=$attributes, isSelected=$isSelected, isFocused=$isFocused, button=$button)"
    }
}
