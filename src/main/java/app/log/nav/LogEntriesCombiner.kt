/*
 * Packs four lists into one Entries, in the order food entries, meals, meal entries and exercise
 * entries, and LogDataRangeCombiner reads them back from its first argument. Element types are
 * erased, so the casts check only that each argument is a List.
 */
package app.log.nav

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.modules.log.Entries
import io.reactivex.rxjava3.functions.Function4

class LogEntriesCombiner<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        return Entries(
            t1 as List<FoodEntryModel>,
            t2 as List<MealModel>,
            t3 as List<MealEntryModel>,
            t4 as List<ExerciseEntryModel>
        ) as R
    }
}
