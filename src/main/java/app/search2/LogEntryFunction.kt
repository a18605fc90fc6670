/*
 * Covers three different jobs in one Function, chosen by the kind number that each public
 * constructor fixes. Every constructor stores its arguments in the same five untyped slots, and
 * apply casts them back to the types that kind expects. Kind 0 takes a product list as input and
 * builds CombinedOrderSearchResults from filtered food and meal entries. Kinds 1 and 2 take a Date
 * as input, copy a meal entry or meal with it and save the copy through the repository's
 * realmStore.
 */
package app.search2

import androidx.appcompat.widget.q_2
import app.data.repository.RealmLogRepository
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.modules.search.SearchInteractor
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.product.ProductModel
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import java.util.UUID

// kind 0 filters search entries by query, kind 1 logs a meal entry, any other kind logs a meal.
class LogEntryFunction
/**
 * The slots change meaning by kind: for kind 0, logSection holds the selected meals, model holds
 * the SearchInteractor and service holds the search text, while kinds 1 and 2 store exactly what
 * the slot names say.
 */
private constructor(
  kind: Int,
  entries: Any,
  logSection: Any,
  model: Any,
  service: Any,
) : Function<Any, Any> {
  private val entries: Any
  private val kind: Int
  private val logSection: Any
  private val model: Any
  private val service: Any

  init {
    this.kind = kind
    this.entries = entries
    this.logSection = logSection
    this.model = model
    this.service = service
  }

  // Builds kind 0; note that the interactor goes into the model slot and the search text into the
  // service slot.
  constructor(
    selectedFoods: List<*>,
    selectedMeals: List<*>,
    searchInteractor: SearchInteractor,
    searchText: String,
  ) : this(0, selectedFoods, selectedMeals, searchInteractor, searchText)

  // Builds kind 1, which saves a copy of mealEntry.
  constructor(
    logSection: LogSectionModel,
    mealEntry: MealEntryModel,
    foodEntries: List<*>,
    realmRepository: RealmLogRepository,
  ) : this(
    1,
    foodEntries,
    logSection,
    mealEntry,
    realmRepository,
  )

  // Builds kind 2, which is the else branch of apply and saves a copy of meal.
  constructor(
    logSection: LogSectionModel,
    meal: MealModel,
    foodEntries: List<*>,
    realmRepository: RealmLogRepository,
  ) : this(
    2,
    foodEntries,
    logSection,
    meal,
    realmRepository,
  )

  @Suppress("UNCHECKED_CAST")
  override fun apply(input: Any): Any {
    when (this.kind) {
      0 -> {
        val selectedFoods = entries as List<FoodSearchEntryModel>
        val selectedMeals = logSection as List<MealSearchEntryModel>
        val searchText = service as String

        // An entry with a null foodEntryName is dropped; any other entry is kept only when q_2.i
        // returns true for its name and searchText.
        var foodSearchEntries =
          selectedFoods.filter { foodEntry ->
            q_2.i((foodEntry as FoodSearchEntryModel).foodEntryName ?: return@filter false, searchText)
          }

        // Meals follow the same rule: a null mealName removes the entry.
        val mealSearchEntries =
          selectedMeals.filter { mealEntry ->
            q_2.i((mealEntry as MealSearchEntryModel).mealName ?: return@filter false, searchText)
          }

        // The nutrient totals are computed twice, once over all selected entries and once over
        // only the filtered ones. The input must be the product list.
        return SearchInteractor.CombinedOrderSearchResults(
          searchText,
          input as List<ProductModel>,
          selectedFoods,
          selectedMeals,
          foodSearchEntries,
          mealSearchEntries,
          (model as SearchInteractor).sumSearchEntryNutrients(selectedFoods, selectedMeals),
          (model as SearchInteractor).sumSearchEntryNutrients(foodSearchEntries, mealSearchEntries),
        )
      }
      1 -> {
        val mealEntry = model as MealEntryModel
        val foodEntries = entries as List<MealItemModel>
        val logSectionModel = logSection as LogSectionModel

        // Each call makes a new random UUID for the copy, so applying this twice saves two models
        // with different ids. The input must be a Date, and the meal type comes from the section,
        // not from the original entry.
        return (service as RealmLogRepository).realmStore.saveModel(
          mealEntry.copy(
            mealEntryId = UUID.randomUUID().toString(),
            loggedAt = input as Date,
            _mealItems = foodEntries,
            mealType = logSectionModel.mealType,
          )
        )
      }
      else -> {
        // Same as kind 1, but for a MealModel; a new mealId is made on every call.
        val meal = model as MealModel
        val foodEntries = entries as List<MealItemModel>
        val logSectionModel = logSection as LogSectionModel
        return (service as RealmLogRepository).realmStore.saveModel(
          meal.copy(
            mealId = UUID.randomUUID().toString(),
            loggedAt = input as Date,
            _mealItems = foodEntries,
            mealType = logSectionModel.mealType,
          )
        )
      }
    }
  }
}
