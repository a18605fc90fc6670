/*
 * Defines a sealed set of Action values whose subtypes carry no payload, a log section, a log
 * section plus a meal item, or a nullable upgrade entry point, so a when over them can be
 * exhaustive.
 */
package app.garmefen

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealItem.MealItemModel

sealed class GarmeFenDirections : Action {
    object NoArgs : GarmeFenDirections()
    class WithLogSection(val logSection: LogSectionModel) : GarmeFenDirections()
    class WithMealItem(
        val logSection: LogSectionModel,
        val mealItem: MealItemModel
    ) : GarmeFenDirections()
    class WithUpgradeEntry(val entryPoint: UpgradeEntryPointEnum?) : GarmeFenDirections()


}
