/*
 * Toolbar model that adds optional title and price text to a configurable item, passing the title
 * and config to its parent.
 */
package app.checkout2

import app.mvp.ComponentModels

data class ToolbarState(

    val titleText: String?,
    val priceText: String?,
    override var config: ComponentModels.ConfigurableItem.ItemState
) : ComponentModels.ConfigurableItem(titleText, config = config) {

    public override fun clone(): Any = super.clone()

    override fun toString(): String =
        "Toolbar(titleText=$titleText, priceText=$priceText, config=$config)"
}
