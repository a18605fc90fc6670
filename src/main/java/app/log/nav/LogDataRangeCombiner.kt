/*
 * Combines five upstream values, together with the lists, date range and date fixed at
 * construction, into one LogData as an RxJava five-argument function. Arguments must arrive in
 * this order: an Entries, a ValueHolder of the nutrition target, a NutritionProtocolConfigModel, a
 * ValueHolder of the user, and the footer flag as a Boolean.
 */
package app.log.nav

import app.api.ValueHolder
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.log.LogData
import com.calnolix.calnolix.modules.log.Entries
import java.util.Date
import io.reactivex.rxjava3.functions.Function5

class LogDataRangeCombiner<T1, T2, T3, T4, T5, R>(
    val mealEntries: List<MealEntryModel>?,
    val exerciseEntries: List<ExerciseEntryModel>?,
    val dateRange: Pair<Date, Date>?,
    val currentDate: Date?
) : Function5<T1, T2, T3, T4, T5, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4,
        t5: T5
    ): R {
        // This standalone cast smart-casts t4 so that t4.value below compiles. Likewise, the cast
        // inside foodEntries lets the next three arguments read t1 directly.
        t4 as ValueHolder<UserModel?>
        return LogData(
            mealModels = mealEntries,
            foodEntries = (t1 as Entries).foodEntries,
            meals = t1.meals,
            mealEntries = t1.mealEntries,
            exerciseEntries = t1.exerciseEntries,
            nutritionTargetModel = (t2 as ValueHolder<NutritionTargetModel?>).value,
            nutritionConfigModel = t3 as NutritionProtocolConfigModel,
            userModel = t4.value,
            footerEnabled = t5 as Boolean,
            exerciseModels = exerciseEntries,
            dateRange = dateRange,
            currentDate = currentDate
        ) as R
    }
}
