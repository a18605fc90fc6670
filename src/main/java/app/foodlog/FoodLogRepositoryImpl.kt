/*
 * Implements the food log over the injected realmStore and the serving maths in ServingCalculator.
 * Saving goes to the store, and lookup runs a query on FoodEntity. The create and update methods
 * scale every nutrient of the chosen serving by a factor derived from the serving and quantity,
 * then copy the results field by field onto an entry. Those three methods do all their work when
 * called and wrap the finished value with Single.just, so nothing is deferred to subscription and
 * any exception is thrown to the caller rather than emitted.
 */
package app.foodlog

import app.api.ValueHolder
import app.injection.RealmInjectable
import app.log.nav.MealMappingFunction
import app.dateselect.DateCounter
import app.nutrition.Nutrient
import app.nutrition.servings.ServingCalculator
import app.util.multiplyNullable
import app.util2.scaleAmounts
import com.calnolix.calnolix.models.food.FoodEntity
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.serving.ServingModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.UUID

class FoodLogRepositoryImpl : RealmInjectable(), FoodLogRepository {

  /**
   * Only saves the model to realmStore, exactly like observeFoodUpdates.
   */
  override fun observeFood(food: FoodModel): Completable {
    return realmStore.saveModel(food)
  }

  override fun observeFoodUpdates(food: FoodModel): Completable {
    return realmStore.saveModel(food)
  }

  override fun createFoodSearchEntry(food: FoodModel, selectedServing: ServingModel, logSection: LogSectionModel, quantity: Double): Single<FoodSearchEntryModel> {
    // Quantity, unit count and scaling factor all come from buildComponents; the same factor
    // scales the calories for the description and every nutrient below, so both stay in step.
    val components = ServingCalculator.buildComponents(selectedServing, quantity, false)
    val scalingFactor = components.scalingFactor

    val servingDescription = selectedServing.servingDescription
    val measurementDescription = selectedServing.measurementDescription
    val calories = selectedServing.calories.multiplyNullable(scalingFactor)

    val description = ServingCalculator.describeComponents(ServingCalculator.DescriptionComponents(servingDescription, measurementDescription, quantity, calories, food.foodType))

    val scaledNutrients = selectedServing.nutrients.scaleAmounts(scalingFactor)

    val brandName = food.brandName
    // A non-empty brand is appended in parentheses: food name Oats with brand Mill gives "Oats
    // (Mill)"; a null or empty brand leaves the name alone.
    val foodName = if (brandName.isNullOrEmpty()) {
      food.foodName
    } else {
      food.foodName + " (" + food.brandName + ")"
    }
    // Arguments are positional, so their order must match the FoodSearchEntryModel constructor
    // exactly; the entry id is a fresh random UUID on each call, and the date is whatever
    // DateCounter.dateSubject holds at this moment.
    val foodSearchEntry = FoodSearchEntryModel(scaledNutrients[Nutrient.CALCIUM],
        scaledNutrients[Nutrient.CALORIES],
        scaledNutrients[Nutrient.CARBOHYDRATE],
        scaledNutrients[Nutrient.CHOLESTEROL],
        scaledNutrients[Nutrient.FAT],
        scaledNutrients[Nutrient.FIBER],
        description,
        foodName,
        food.foodId,
        UUID.randomUUID().toString(),
        scaledNutrients[Nutrient.IRON],
        selectedServing.isCalnoLixUnitMetricServing,
        DateCounter.dateSubject.value,
        logSection.mealType,
        scaledNutrients[Nutrient.MONOUNSATURATED_FAT],
        components.numberOfUnits,
        components.quantity,
        scaledNutrients[Nutrient.POLYUNSATURATED_FAT],
        scaledNutrients[Nutrient.POTASSIUM],
        scaledNutrients[Nutrient.PROTEIN],
        components.quantity,
        scaledNutrients[Nutrient.SATURATED_FAT],
        selectedServing.servingId,
        scaledNutrients[Nutrient.SODIUM],
        scaledNutrients[Nutrient.SUGAR],
        scaledNutrients[Nutrient.TRANS_FAT],
        scaledNutrients[Nutrient.VITAMIN_A],
        scaledNutrients[Nutrient.VITAMIN_C])
    // Single.just holds the entry built above, so each subscriber gets that same instance.
    return Single.just(foodSearchEntry)
  }

  override fun getFoodById(foodId: String): Single<ValueHolder<FoodModel>> {
    // Matches the first FoodEntity whose foodId field equals the argument, maps it with FOOD_MODEL
    // and casts the result to the ValueHolder type the interface declares.
    val query = com.calnolix.calnolix.realm.QueryBuilder(false, FoodEntity::class.java)
    query.addQuery { equalTo("foodId", foodId) }
    return query.findFirst()
        .map(MealMappingFunction.FOOD_MODEL) as Single<ValueHolder<FoodModel>>
  }

  override fun updateMealItem(food: FoodModel, mealItem: MealItemModel, selectedServing: ServingModel, selectedQuantity: Double): Single<MealItemModel> {
    // A serving with no unit count counts as one unit. Example: 100 units at quantity 1.5 gives
    // 150 units.
    val servingUnits = selectedServing.numberOfUnits ?: 1.0
    var numberOfUnits = servingUnits * selectedQuantity
    // Unit-metric servings are scaled by their ratio to the default metric serving.
    if (selectedServing.isCalnoLixUnitMetricServing == true) {
      // A null ratio keeps the plain product from above.
      selectedServing.unitMetricToDefaultMetricServingRatio?.let {
        numberOfUnits = it * selectedQuantity
      }
    }
    // The third value is numberOfUnits over the serving's own units: a ratio of 30 at quantity 2
    // gives 60 units, and over a 100-unit serving that is 0.6. A serving whose unit count is 0.0
    // makes it Infinity or NaN, since Double division does not throw.
    val components = ServingCalculator.QuantityComponents(numberOfUnits, selectedQuantity, numberOfUnits / servingUnits)
    val scalingFactor = components.scalingFactor
    val scaledNutrients = selectedServing.nutrients.scaleAmounts(scalingFactor)

    // The meal item passed in is changed in place and the same instance is returned; fields not
    // assigned here keep their old values.
    mealItem.servingDescription = selectedServing.servingDescription
    mealItem.measurementDescription = selectedServing.measurementDescription
    mealItem.metricServingAmount = selectedServing.metricServingAmount
    mealItem.calcium = scaledNutrients[Nutrient.CALCIUM]
    mealItem.calories = scaledNutrients[Nutrient.CALORIES]
    mealItem.carbohydrate = scaledNutrients[Nutrient.CARBOHYDRATE]
    mealItem.cholesterol = scaledNutrients[Nutrient.CHOLESTEROL]
    mealItem.fat = scaledNutrients[Nutrient.FAT]
    mealItem.fiber = scaledNutrients[Nutrient.FIBER]
    mealItem.iron = scaledNutrients[Nutrient.IRON]
    mealItem.isCalnoLixUnitMetricServing = selectedServing.isCalnoLixUnitMetricServing
    mealItem.monounsaturatedFat = scaledNutrients[Nutrient.MONOUNSATURATED_FAT]
    mealItem.numberOfUnits = components.numberOfUnits
    mealItem.polyunsaturatedFat = scaledNutrients[Nutrient.POLYUNSATURATED_FAT]
    mealItem.potassium = scaledNutrients[Nutrient.POTASSIUM]
    mealItem.protein = scaledNutrients[Nutrient.PROTEIN]
    mealItem.quantity = components.quantity
    mealItem.saturatedFat = scaledNutrients[Nutrient.SATURATED_FAT]
    mealItem.servingId = selectedServing.servingId
    mealItem.sodium = scaledNutrients[Nutrient.SODIUM]
    mealItem.sugar = scaledNutrients[Nutrient.SUGAR]
    mealItem.transFat = scaledNutrients[Nutrient.TRANS_FAT]
    mealItem.vitaminA = scaledNutrients[Nutrient.VITAMIN_A]
    mealItem.vitaminC = scaledNutrients[Nutrient.VITAMIN_C]
    return Single.just(mealItem)
  }

  override fun updateFoodSearchEntry(food: FoodModel, foodSearchEntry: FoodSearchEntryModel, selectedServing: ServingModel, selectedQuantity: Double): Single<FoodSearchEntryModel> {
    // Rescales the given entry like createFoodSearchEntry, but writes onto it in place and returns
    // it; its id, food name, date and meal type are not assigned and keep their values.
    val components = ServingCalculator.buildComponents(selectedServing, selectedQuantity, false)
    val scalingFactor = components.scalingFactor
    // The description is built from selectedQuantity as passed, while the stored quantity below is
    // the one buildComponents returns.
    val description = ServingCalculator.describeComponents(ServingCalculator.DescriptionComponents(
        selectedServing.servingDescription,
        selectedServing.measurementDescription,
        selectedQuantity,
        selectedServing.calories.multiplyNullable(scalingFactor),
        food.foodType))
    val scaledNutrients = selectedServing.nutrients.scaleAmounts(scalingFactor)
    foodSearchEntry.quantity = components.quantity
    foodSearchEntry.calcium = scaledNutrients[Nutrient.CALCIUM]
    foodSearchEntry.calories = scaledNutrients[Nutrient.CALORIES]
    foodSearchEntry.carbohydrate = scaledNutrients[Nutrient.CARBOHYDRATE]
    foodSearchEntry.cholesterol = scaledNutrients[Nutrient.CHOLESTEROL]
    foodSearchEntry.fat = scaledNutrients[Nutrient.FAT]
    foodSearchEntry.fiber = scaledNutrients[Nutrient.FIBER]
    foodSearchEntry.foodEntryDescription = description
    foodSearchEntry.iron = scaledNutrients[Nutrient.IRON]
    foodSearchEntry.isCalnoLixUnitMetricServing = selectedServing.isCalnoLixUnitMetricServing
    foodSearchEntry.monounsaturatedFat = scaledNutrients[Nutrient.MONOUNSATURATED_FAT]
    foodSearchEntry.numberOfUnits = components.numberOfUnits
    foodSearchEntry.polyunsaturatedFat = scaledNutrients[Nutrient.POLYUNSATURATED_FAT]
    foodSearchEntry.potassium = scaledNutrients[Nutrient.POTASSIUM]
    foodSearchEntry.protein = scaledNutrients[Nutrient.PROTEIN]
    foodSearchEntry.saturatedFat = scaledNutrients[Nutrient.SATURATED_FAT]
    foodSearchEntry.servingId = selectedServing.servingId
    foodSearchEntry.sodium = scaledNutrients[Nutrient.SODIUM]
    foodSearchEntry.sugar = scaledNutrients[Nutrient.SUGAR]
    foodSearchEntry.transFat = scaledNutrients[Nutrient.TRANS_FAT]
    foodSearchEntry.vitaminA = scaledNutrients[Nutrient.VITAMIN_A]
    foodSearchEntry.vitaminC = scaledNutrients[Nutrient.VITAMIN_C]
    return Single.just(foodSearchEntry)
  }
}
