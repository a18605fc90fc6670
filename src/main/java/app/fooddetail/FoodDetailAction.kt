/*
 * Requests the food detail view model passes to router.setListener: add a food to a log section,
 * or start an upgrade from an entry point.
 */
package app.fooddetail

import app.mvp.Action
import com.calnolix.calnolix.common.utils.events.enums.UpgradeEntryPointEnum
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.logSection.LogSectionModel

sealed class FoodDetailAction : Action {
    class AddToLogAction(val logSection: LogSectionModel, val food: FoodModel) :
        FoodDetailAction()

    class UpgradeAction(val entryPoint: UpgradeEntryPointEnum) : FoodDetailAction()
}
