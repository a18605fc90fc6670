/*
 * Reorders a list of logged entries so that those whose mealType equals the target section's
 * mealType come first. Kind 0 expects FoodEntryModel items and any other kind expects
 * MealEntryModel items. Because filter keeps order, each group keeps its original relative order.
 */
package app.search2

import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import io.reactivex.rxjava3.functions.Function

// Puts the entries of the target section's meal type ahead of all others.
class MealTypePartitioner(private val targetLogSection: LogSectionModel, private val kind: Int) :
  Function<Any, Any> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(o1: Any): Any {
    when (this.kind) {
      0 -> {
        var foodEntries = o1 as List<FoodEntryModel>

        // Two passes split the list; for example, with target A, the types [B, A, C, A] give [A,
        // A] and [B, C], so the result is [A, A, B, C].
        val targetFoodEntries =
          foodEntries.filter { foodEntry -> foodEntry.mealType == targetLogSection.mealType }
        val otherEntries =
          foodEntries.filter { foodEntry -> foodEntry.mealType != targetLogSection.mealType }

        // Returns a new list and leaves the input list unchanged.
        return targetFoodEntries + otherEntries
      }
      else -> {
        val mealEntries = o1 as List<MealEntryModel>
        val targetMealEntries =
          mealEntries.filter { mealEntry -> mealEntry.mealType == targetLogSection.mealType }
        val otherEntries =
          mealEntries.filter { mealEntry -> mealEntry.mealType != targetLogSection.mealType }

        // Entries with a null mealType go to the front only when the target section's mealType is
        // also null.
        return targetMealEntries + otherEntries
      }
    }
  }
}
