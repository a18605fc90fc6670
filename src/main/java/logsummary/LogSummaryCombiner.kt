/*
 * Packs six reactive results into one LogSummaryInteractor.Data by casting each generic argument
 * to the type that Data expects.
 */
package logsummary

import app.api.ValueHolder
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.modules.logSummary.LogSummaryInteractor
import reactive.Function6

class LogSummaryCombiner<T1, T2, T3, T4, T5, T6, R> : Function6<T1, T2, T3, T4, T5, T6, R> {
    override fun apply(
      t1: T1,
      t2: T2,
      t3: T3,
      t4: T4,
      t5: T5,
      t6: T6
    ): R {
      // The sources must arrive in this order: sections, food entries, meal entries, exercise
      // entries, a holder whose value becomes the nutrition target, and a flag. A wrong outer type
      // fails with ClassCastException, and R must be Data's type.
      @Suppress("UNCHECKED_CAST")
      return LogSummaryInteractor.Data(
          t1 as MutableList<LogSectionModel>,
          t2 as MutableList<FoodEntryModel>,
          t3 as MutableList<MealEntryModel>,
          t4 as MutableList<ExerciseEntryModel>,
          (t5 as ValueHolder<NutritionTargetModel>).value,
          t6 as Boolean
      ) as R
    }
}
