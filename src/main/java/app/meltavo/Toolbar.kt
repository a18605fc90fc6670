/*
 * Toolbar model holding the left and right buttons.
 */
package app.meltavo

import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ConfigurableItem

data class Toolbar(val buttonLeft: ButtonModel, val buttonRight: ButtonModel) : ConfigurableItem() {
    /**
     * Widens `clone` to public and returns the inherited implementation's result unchanged.
     */
    public override fun clone(): Any {
        return super.clone()
    }
}
