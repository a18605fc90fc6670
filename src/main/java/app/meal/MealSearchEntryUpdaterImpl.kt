/*
 * Implements MealSearchEntryUpdater by converting the input to a MealSearchEntryModel, when it is
 * not one already, and then applying the same three steps. It takes the meal type from the log
 * section, sets the serving yield on the recipe, and calls update(factor). All work happens when
 * the method is called, and SingleJust only emits the finished entry.
 */
package app.meal

import app.injection.RealmInjectable
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.update
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.core.Single

class MealSearchEntryUpdaterImpl : RealmInjectable(), MealSearchEntryUpdater {

    override fun updateFromMealEntry(mealEntry: MealEntryModel, logSection: LogSectionModel, factor: Double, servingYield: Double): Single<MealSearchEntryModel> {
        // A null from the mapper throws here at call time, not as an error inside the returned
        // Single.
        val mutableMealSearchEntry = MealEntryMapper.mapFromModelToSearchEntry(mealEntry)!!

        mutableMealSearchEntry.mealType = logSection.mealType
        // This is skipped silently when the entry has no recipe; mealType and update(factor) still
        // apply.
        mutableMealSearchEntry.recipe?.servingYield = servingYield
        mutableMealSearchEntry.update(factor)

        return SingleJust(mutableMealSearchEntry)
    }

    override fun updateFromMeal(meal: MealModel, logSection: LogSectionModel, factor: Double, servingYield: Double): Single<MealSearchEntryModel> {
        val mutableMealSearchEntry = MealMapper.mapFromModelToSearchEntry(meal)!!

        mutableMealSearchEntry.mealType = logSection.mealType
        mutableMealSearchEntry.recipe?.servingYield = servingYield
        mutableMealSearchEntry.update(factor)

        return SingleJust(mutableMealSearchEntry)
    }

    override fun updateFromMealSearchEntry(mealSearchEntry: MealSearchEntryModel, logSection: LogSectionModel, factor: Double, servingYield: Double): Single<MealSearchEntryModel> {
        // Mutates the caller's entry in place and returns that same object.
        mealSearchEntry.mealType = logSection.mealType
        mealSearchEntry.recipe?.servingYield = servingYield
        mealSearchEntry.update(factor)

        return SingleJust(mealSearchEntry)
    }
}
