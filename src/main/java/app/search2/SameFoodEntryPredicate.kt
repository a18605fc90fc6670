/*
 * Tests whether a food search entry refers to the same food and serving as the stored entry.
 * foodId, servingId and isCalnoLixUnitMetricServing must all be equal.
 */
package app.search2

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel

class SameFoodEntryPredicate constructor(
  val entry: FoodSearchEntryModel
) : (FoodSearchEntryModel) -> Boolean {
  /**
   * The same food with a different servingId does not match.
   */
  override operator fun invoke(other: FoodSearchEntryModel): Boolean =
      other.foodId == entry.foodId
          && other.servingId == entry.servingId
          && other.isCalnoLixUnitMetricServing == entry.isCalnoLixUnitMetricServing

}
