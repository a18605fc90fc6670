/*
 * Holds the two toolbar buttons and the screen config that MealDetailObserver uses to style the
 * floating menu. clone is made public and delegates to the superclass clone.
 */
package app.mealdetail

import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.mealDetail.MealDetailStateModel

data class ToolbarState(
    val buttonLeft: ComponentModels.ButtonModel,
    val buttonRight: ComponentModels.ButtonModel,
    val viewConfig: MealDetailStateModel.Config
) : ComponentModels.ConfigurableItem() {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    override fun toString() =
        "Toolbar(buttonLeft=$buttonLeft, buttonRight=$buttonRight, viewConfig=$viewConfig)"
}
