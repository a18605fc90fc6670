/*
 * Maps each GarmeFenDirections case to a navigation action from the GarmeFen screen: editing a
 * meal item, searching food for a log section, opening the upgrade screen with its entry point, or
 * opening the PelneTec screen. The destination is logged before each navigation, and every case
 * passes null as the second argument to navigateDirections.
 */
package com.calnolix.calnolix.modules.garmeFen

import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts.Argument.EditMealItem
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import app.garmefen.ActionGarmeFenFragmentToFoodFragment
import app.garmefen.ActionGarmeFenFragmentToPelneTecFragment
import app.garmefen.ActionGarmeFenFragmentToSearchFragment
import app.garmefen.ActionGarmeFenFragmentToUpgradeFragment
import app.garmefen.GarmeFenDirections
import app.garmefen.GarmeFenNavigator
import app.router.BaseActivity

class GarmeFenRouter(activity: BaseActivity?) : BaseRouter(activity), GarmeFenNavigator {

    override fun bindSheet(destination: GarmeFenDirections) {
        logDestination(destination)

        when (destination) {
            is GarmeFenDirections.WithMealItem -> {
                val mealItem = destination.mealItem
                val logSection = destination.logSection
                // EditMealItem carries both the log section and the item, so the food screen opens
                // in edit mode.
                navigateDirections(ActionGarmeFenFragmentToFoodFragment(EditMealItem(logSection, mealItem)), null)
            }
            is GarmeFenDirections.WithLogSection -> {
                val logSection = destination.logSection
                // Search always opens in CREATING mode for the given log section.
                navigateDirections(ActionGarmeFenFragmentToSearchFragment(logSection, SearchStateModel.Config.CREATING), null)
            }

            is GarmeFenDirections.WithUpgradeEntry -> {
                val upgradeEntry = destination.entryPoint
                navigateDirections(ActionGarmeFenFragmentToUpgradeFragment(null, upgradeEntry), null)
            }

            // NoArgs is matched by equality rather than by a type check.
            GarmeFenDirections.NoArgs -> {
                navigateDirections(ActionGarmeFenFragmentToPelneTecFragment(null), null)
            }

        }
    }
}
