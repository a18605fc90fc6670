/*
 * Merges one search entry into another once the food they refer to has been loaded, then
 * republishes the search entry list. apply receives the loaded food in a ValueHolder, adds entry's
 * quantity to targetEntry, finds the matching serving in that food, rebuilds the description and
 * puts targetEntry back at index. The constructor arguments are mutated in place: targetEntry's
 * fields are overwritten and entries is changed before it is emitted.
 */
package app.search2

import app.api.ValueHolder
import app.nutrition.servings.ServingCalculator
import app.util.NullableMath
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.modules.search.SearchInteractor
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

class FoodEntryUpdater(
  private val targetEntry: FoodSearchEntryModel,
  private val entry: FoodSearchEntryModel,
  private val entries: MutableList<FoodSearchEntryModel>,
  private val index: Int,
  private val searchInteractor: SearchInteractor,
) : Function<Any, Any> {
  override fun apply(o1: Any): Any {
    // The input must be a ValueHolder, or this cast throws ClassCastException.
    return (o1 as ValueHolder<*>)
      .let { valueHolder ->
        targetEntry.quantity = NullableMath.add(targetEntry.quantity, entry.quantity)
        // A null food gives an empty serving list, so serving is null and the description gets
        // null serving, measurement and food type.
        val food = valueHolder.value as FoodModel?
        val servings = food?.servings ?: listOf()
        val serving =
          ServingCalculator.findServingById(
            servingId = targetEntry.servingId,
            servings = servings,
            isCalnoLixUnitMetricServing = targetEntry.isCalnoLixUnitMetricServing,
          )
        targetEntry.foodEntryDescription =
          ServingCalculator.describeComponents(
            ServingCalculator.DescriptionComponents(
              servingDescription = serving?.servingDescription,
              measurementDescription = serving?.measurementDescription,
              quantity = targetEntry.quantity,
              calories = targetEntry.calories,
              foodType = food?.foodType,
            )
          )

        // index must be a valid position in entries, or this throws IndexOutOfBoundsException.
        entries[index] = targetEntry
        searchInteractor.foodSearchEntries.onNext(entries)
        // An already completed Completable is returned, so callers that flat-map this result
        // finish at once.
        CompletableEmpty.INSTANCE
      }
  }
}
