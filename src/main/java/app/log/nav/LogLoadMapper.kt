/*
 * Provides the mapping functions for the log's Rx pipelines, with kind choosing what apply does.
 * Kind 0 turns an InitData into a live Observable that joins the date's cached entries with the
 * target, config, reminder user and premium status streams. Kind 1 turns an error into an error
 * Observable. Kind 2 returns a Completable and builds a kind 3 instance for its inner step.
 * Results are typed as Any, so callers cast them.
 */
package app.log.nav

import app.realm.store.RealmStoreError
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.modules.log.LogInteractor
import com.calnolix.calnolix.modules.log.InitData
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.modules.log.Entries
import java.util.Date
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.completable.CompletableConcatIterable
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable

// Mapping step of the log streams, selected by kind:
// 0 combines the log data, 1 maps load errors, 2 and 3 rewrite the meals of a date.
class LogLoadMapper(
    val interactor: LogInteractor,
    val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val initData = value as InitData
                val logSections = initData.logSections
                val date = initData.selectedDate
                val prompts = initData.prompts
                val course = initData.course

                // combineLatest first emits once all four cache streams have emitted, then again
                // on any change. LogEntriesCombiner merges the latest lists into Entries.
                val logContentSource = Observable.combineLatest(
                    interactor.logCache.loadFoodEntries(date),
                    interactor.logCache.loadMeals(date),
                    interactor.logCache.loadMealEntries(date),
                    interactor.logCache.loadExerciseEntries(date),
                    LogEntriesCombiner<List<FoodEntryModel>, List<MealModel>, List<MealEntryModel>, List<ExerciseEntryModel>, Entries>()
                )

                val nutritionProtocolSource = interactor.nutritionProtocolCache.fetchTargetForDate(date)
                val configObservable = interactor.nutritionProtocolCache.observeProtocolConfig().toObservable()
                val reminderUserSource = interactor.reminderService.observeUsers().toObservable()
                val mealPlanSource = interactor.mealPlanService.observePremiumStatus()

                // This combineLatest also waits for all five sources: a source that never emits
                // leaves the result silent, and an error from any source ends it.
                Observable.combineLatest(
                    logContentSource,
                    nutritionProtocolSource,
                    configObservable,
                    reminderUserSource,
                    mealPlanSource,
                    LogDataCombiner(logSections, prompts, course, date)
                )
            }
            1 -> {
                val error = value as Throwable
                // An unauthenticated store signs the user out before the error is passed on
                if (error is RealmStoreError && error == RealmStoreError.LoggedOutError) {
                    // clearSession must complete before the error is emitted. If it fails, its own
                    // error replaces the original one.
                    interactor.courseProgressService.clearSession().andThen(Observable.error<Any>(error))
                } else {
                    Observable.error<Any>(error)
                }
            }
            2 -> {
                val (date, meals) = value as Pair<Date, List<MealModel>>
                @Suppress("UNCHECKED_CAST")
                val deleteFetchedMeals: Completable = SingleFlatMapCompletable(
                    interactor.logCache.observeMeals(date),
                    LogLoadMapper(interactor, 3) as Function<List<MealModel>, Completable>
                )
                // Every meal is saved at date itself, the date whose meals were just deleted.
                // An empty meal list produces no saves, only the deletion.
                val saveMeals = meals.map { model ->
                    interactor.logCache.setMealCompleted(model, date, true)
                }
                // CompletableConcatIterable runs the saves one at a time, and the first failure
                // stops the rest.
                deleteFetchedMeals.andThen(CompletableConcatIterable(saveMeals))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val fetchedMeals = value as List<MealModel>
                // An empty list gives a Completable that completes at once.
                CompletableConcatIterable(fetchedMeals.map { interactor.logCache.deleteMeal(it) })
            }
        }
    }
}
