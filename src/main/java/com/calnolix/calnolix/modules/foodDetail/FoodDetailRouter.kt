/*
 * Turns food-detail navigation actions into fragment transitions. Each action is logged, then
 * either opens the upgrade screen with its entry point or opens the ZenvoDex screen in editing
 * mode for a food and log section.
 */
package com.calnolix.calnolix.modules.foodDetail

import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexContracts
import app.fooddetail.ActionFoodFragmentToZenvoDexFragment
import app.fooddetail.ActionFoodFragmentToUpgradeFragment
import app.fooddetail.FoodDetailAction
import app.fooddetail.FoodDetailNavigator
import app.router.BaseActivity

class FoodDetailRouter(
    activity: BaseActivity?
) : BaseRouter(activity), FoodDetailNavigator {

    /**
     * Logging runs before the when, so an action is recorded even if no branch handles it.
     */
    override fun setListener(destination: FoodDetailAction) {
        logDestination(destination)

        when (destination) {
            is FoodDetailAction.UpgradeAction -> {
                val entryPoint = destination.entryPoint
                // The first argument is always null; only the entry point travels from the action.
                navigateDirections(ActionFoodFragmentToUpgradeFragment(null, entryPoint), null)
            }

            is FoodDetailAction.AddToLogAction -> {
                val food = destination.food
                val logSection = destination.logSection
                val direction = ZenvoDexContracts.Argument.Editing(food, logSection)
                navigateDirections(ActionFoodFragmentToZenvoDexFragment(direction), null)
            }
        }
    }
}
