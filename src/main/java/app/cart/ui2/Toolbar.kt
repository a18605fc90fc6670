/*
 * Carries the cart toolbar's title and price text with its configurable item state.
 */
package app.cart.ui2

import app.mvp.ComponentModels

data class Toolbar(
    val titleText: String?,
    val priceText: String?,
    override var config: ComponentModels.ConfigurableItem.ItemState
): ComponentModels.ConfigurableItem(titleText, config = config) {
    /**
     * Makes clone public by delegating to the parent's clone.
     */
    public override fun clone(): Any = super.clone()
}
