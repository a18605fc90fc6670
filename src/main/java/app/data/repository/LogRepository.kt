/*
 * Declares the storage operations behind a dated diary of log sections, exercise entries, food
 * entries, meals and meal entries, each exposed as an RxJava type. Writes (save, add, update,
 * delete, set) return a Completable, except addExerciseEntry and createMealEntry, which emit the
 * resulting entry as a Single. Every observe-prefixed query returns a Single and every
 * load-prefixed one an Observable, so callers pick between the two by name. Date-scoped queries
 * take one loggedAt Date, and range queries take a start and an end Date.
 */
package app.data.repository

import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.serving.ServingModel
import app.meal.kind.MealType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date

interface LogRepository {

    // LOG SECTIONS
    fun saveLogSections(logSections: List<LogSectionModel>): Completable
    fun loadLogSections(): Observable<List<LogSectionModel>>
    fun observeLogSections(): Single<List<LogSectionModel>>
    /**
     * Besides the exercise, this takes a duration that may be null and a required intensity. It
     * gives back the created entry rather than only completion.
     */
    fun addExerciseEntry(
        exercise: ExerciseModel,
        duration: Int?,
        intensity: Double,
        loggedAt: Date
    ): Single<ExerciseEntryModel>
    fun deleteLogSection(logSection: LogSectionModel): Completable

    // EXERCISE ENTRIES
    fun observeExerciseEntries(loggedAt: Date): Single<List<ExerciseEntryModel>>
    fun loadExerciseEntries(loggedAt: Date): Observable<List<ExerciseEntryModel>>
    fun updateExerciseEntry(exerciseEntryModel: ExerciseEntryModel): Completable
    fun deleteExerciseEntry(exerciseEntry: ExerciseEntryModel): Completable

    // FOOD ENTRIES
    fun observeFoodEntries(loggedAt: Date): Single<List<FoodEntryModel>>
    fun observeFoodEntriesInRange(startDate: Date, endDate: Date): Single<List<FoodEntryModel>>
    fun loadFoodEntries(loggedAt: Date): Observable<List<FoodEntryModel>>
    fun addFoodEntry(foodEntry: FoodEntryModel, logSection: LogSectionModel, loggedAt: Date): Completable
    /**
     * The new food, serving and quantity are passed alongside the entry being changed.
     */
    fun updateFoodEntry(foodEntry: FoodEntryModel, food: FoodModel, serving: ServingModel, quantity: Double): Completable
    fun deleteFoodEntry(foodEntry: FoodEntryModel): Completable

    // MEALS
    fun addMeal(meal: MealModel, logSection: LogSectionModel, loggedAt: Date): Completable
    fun observeMeals(loggedAt: Date): Single<List<MealModel>>
    fun observeMealsInSection(loggedAt: Date, logSection: LogSectionModel): Single<List<MealModel>>
    fun loadMeals(loggedAt: Date): Observable<List<MealModel>>
    fun deleteMeal(meal: MealModel): Completable

    // MEAL ENTRIES
    fun createMealEntry(meal: MealModel, mealType: MealType, loggedAt: Date): Single<MealEntryModel>
    fun addMealEntry(mealEntry: MealEntryModel, logSection: LogSectionModel, loggedAt: Date): Completable
    fun observeMealEntries(loggedAt: Date): Single<List<MealEntryModel>>
    fun observeMealEntriesInRange(startDate: Date, endDate: Date): Single<List<MealEntryModel>>
    /**
     * This is the only query here keyed by a name rather than a date.
     */
    fun observeMealEntriesByName(name: String): Single<List<MealEntryModel>>
    fun observeMealEntriesInSection(loggedAt: Date, logSection: LogSectionModel): Single<List<MealEntryModel>>
    fun observeFoodEntriesInSection(loggedAt: Date, logSection: LogSectionModel): Single<List<FoodEntryModel>>
    fun loadMealEntries(loggedAt: Date): Observable<List<MealEntryModel>>
    fun updateMealEntry(mealEntry: MealEntryModel): Completable
    fun deleteMealEntry(mealEntry: MealEntryModel): Completable

    // MEALS/FOOD
    fun setMealCompleted(meal: MealModel, loggedAt: Date, completed: Boolean): Completable
}
