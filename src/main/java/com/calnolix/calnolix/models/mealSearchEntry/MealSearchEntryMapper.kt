/*
 * Turns a stored meal into a search entry, and a search entry into a logged meal entry, copying
 * the nutrient totals, descriptive fields and meal items field by field. Both conversions return
 * null for null input. Each gives its result a fresh random UUID, so mapping the same source twice
 * yields two objects with different ids. The base-to-search step keeps the source timestamps,
 * while the search-to-entry step stamps createdAt and updatedAt with the current time and gives
 * every meal item a new id.
 */
package com.calnolix.calnolix.models.mealSearchEntry

import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import java.util.Date
import java.util.UUID

/**
 * Holds no state, so every call builds new objects and nothing carries over between calls.
 */
object MealSearchEntryMapper {

    /**
     * Meal items are assigned as read from the base meal, with no per-item id change, so their
     * mealItemId values match the source's; only the entry itself gets a new id.
     */
    fun mapFromBaseToModel(baseMeal: BaseMeal?): MealSearchEntryModel? {
        return baseMeal?.let {
            MealSearchEntryModel(
                calciumTotal = it.calciumTotal,
                calorieTotal = it.calorieTotal,
                carbohydrateTotal = it.carbohydrateTotal,
                cholesterolTotal = it.cholesterolTotal,

                createdAt = it.createdAt,

                description = it.description,
                dietaryCategories = it.dietaryCategories,
                fatTotal = it.fatTotal,
                fiberTotal = it.fiberTotal,
                mealSearchEntryId = UUID.randomUUID().toString(),
                image = it.image,
                ironTotal = it.ironTotal,
                isFavorited = it.isFavorited,
                libraries = it.libraries,

                loggedAt = it.loggedAt,

                _mealItems = it.mealItems,
                mealName = it.mealName,
                mealType = it.mealType,
                mealTypes = it.mealTypes,

                monounsaturatedFatTotal = it.monounsaturatedFatTotal,
                numberOfServings = it.numberOfServings,

                parentMealId = it.parentMealId,

                polyunsaturatedFatTotal = it.polyunsaturatedFatTotal,
                potassiumTotal = it.potassiumTotal,
                proteinTotal = it.proteinTotal,

                recipe = it.recipe,
                saturatedFatTotal = it.saturatedFatTotal,
                sodiumTotal = it.sodiumTotal,
                sourceType = it.sourceType,
                subcategories = it.subcategories,

                sugarTotal = it.sugarTotal,
                tags = it.tags,
                transFatTotal = it.transFatTotal,

                updatedAt = it.updatedAt,

                vitaminATotal = it.vitaminATotal,
                vitaminCTotal = it.vitaminCTotal)
        }
    }

    /**
     * The new entry keeps loggedAt and parentMealId from the search entry, but its createdAt and
     * updatedAt are both the moment of mapping, not the search entry's times.
     */
    fun mapFromModelToMealEntry(mealSearchEntryModel: MealSearchEntryModel?): MealEntryModel? {
        return mealSearchEntryModel?.let {
            // Each meal item is copied with a new random mealItemId, so the entry's items do not
            // reuse the search entry's item ids; a null item list stays null and an empty one
            // becomes an empty ArrayList.
            MealEntryModel(
                calciumTotal = it.calciumTotal,
                calorieTotal = it.calorieTotal,
                carbohydrateTotal = it.carbohydrateTotal,
                cholesterolTotal = it.cholesterolTotal,
                createdAt = Date(),
                description = it.description,
                dietaryCategories = it.dietaryCategories,
                fatTotal = it.fatTotal,
                fiberTotal = it.fiberTotal,
                mealEntryId = UUID.randomUUID().toString(),
                image = it.image,
                ironTotal = it.ironTotal,
                isFavorited = it.isFavorited,
                libraries = it.libraries,
                loggedAt = it.loggedAt,

                _mealItems = it.mealItems?.map { mealItem ->
                    mealItem.copy(mealItemId = UUID.randomUUID().toString())
                }?.toCollection(ArrayList()),
                mealName = it.mealName,
                mealType = it.mealType,
                mealTypes = it.mealTypes,
                monounsaturatedFatTotal = it.monounsaturatedFatTotal,
                numberOfServings = it.numberOfServings,
                parentMealId = it.parentMealId,
                polyunsaturatedFatTotal = it.polyunsaturatedFatTotal,
                potassiumTotal = it.potassiumTotal,
                proteinTotal = it.proteinTotal,
                recipe = it.recipe,
                saturatedFatTotal = it.saturatedFatTotal,
                sodiumTotal = it.sodiumTotal,
                sourceType = it.sourceType,
                subcategories = it.subcategories,
                sugarTotal = it.sugarTotal,
                tags = it.tags,
                transFatTotal = it.transFatTotal,
                updatedAt = Date(),
                vitaminATotal = it.vitaminATotal,
                vitaminCTotal = it.vitaminCTotal)
        }
    }
}
