/*
 * Declares three ways to build a MealSearchEntryModel for a log section: from a meal entry, from a
 * meal, or from an existing search entry. Each is scaled by a factor and given a serving yield.
 */
package app.meal

import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import io.reactivex.rxjava3.core.Single

interface MealSearchEntryUpdater {

    fun updateFromMealEntry(mealEntry: MealEntryModel, logSection: LogSectionModel, factor: Double, servingYield: Double): Single<MealSearchEntryModel>
    fun updateFromMeal(meal: MealModel, logSection: LogSectionModel, factor: Double, servingYield: Double): Single<MealSearchEntryModel>
    fun updateFromMealSearchEntry(mealSearchEntry: MealSearchEntryModel, logSection: LogSectionModel, factor: Double, servingYield: Double): Single<MealSearchEntryModel>
}
