/*
 * Matches meal search entries whose parentMealId equals the parentMealId of the stored meal.
 */
package app.search2

import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel

class SameParentMealPredicate constructor(
  val meal: MealSearchEntryModel
) : (MealSearchEntryModel) -> Boolean {
  override operator fun invoke(other: MealSearchEntryModel): Boolean =
      other.parentMealId == meal.parentMealId
}
