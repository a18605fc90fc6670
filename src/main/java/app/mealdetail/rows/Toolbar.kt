/*
 * Toolbar model with price and title text; it passes titleText, a null second argument and config
 * to ConfigurableItem.
 */
package app.mealdetail.rows

import app.mvp.ComponentModels.ConfigurableItem

data class Toolbar(
    var priceText: String? = null,
    var titleText: String? = null,
    override var config: ConfigurableItem.ItemState = ConfigurableItem.ItemState.STANDARD
): ConfigurableItem(titleText, null, config) {
    fun state(): ConfigurableItem.ItemState = config

    /**
     * Public override that delegates to ConfigurableItem's clone.
     */
    public override fun clone(): Any = super.clone()
}
