/*
 * Routes a selected meal-log panel to its editing screen: each destination is logged first, then
 * its type picks the navigation action and the argument built from its fields.
 */
package com.calnolix.calnolix.modules.mealDetail

import app.router.BaseActivity
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts
import app.mealdetail.ActionMealDetailFragmentToFoodFragment
import app.mealdetail.ActionMealDetailToGarmeFen
import app.mealdetail.MealDetailCoordinator
import app.mealdetail.MealLogAction

class MealDetailRouter(activity: BaseActivity?) : BaseRouter(activity), MealDetailCoordinator {

  override fun onPanelSelected(destination: MealLogAction) {
    logDestination(destination)

    when (destination) {
      is MealLogAction.MealItemLog -> {
        // Food items open the food detail screen in edit mode with the item and its log section;
        // no extras are passed.
        val argument = FoodDetailContracts.Argument.EditMealItem(destination.logSection, destination.mealItem)

        navigateDirections(ActionMealDetailFragmentToFoodFragment(argument), null)
      }
      is MealLogAction.MealEntryLog -> {
        // Meal entries open GarmeFen in edit mode, carrying the meal, the entry and its log
        // section.
        val garmeFenArgument = GarmeFenContracts.Argument.Edit(
          meal = destination.meal,
          mealEntry = destination.mealEntry,
          logSection = destination.logSection
        )
        navigateDirections(ActionMealDetailToGarmeFen(garmeFenArgument), null)
      }
    }
  }
}
