/*
 * Declares the log screen's display methods, plus default handlers that receive the interactor's
 * results and pass each one to a display call. An implementer supplies only the display methods,
 * and can override the handlers one by one. Loading results only hide progress. Content is drawn
 * only through didFetchData.
 */
package app.log.nav

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.log.Data
import java.util.Date

/**
 * Display contract for the log screen, driven by its presenter.
 */
interface LogInteractorListener {

    /**
     * The whole log is rendered in one call. now comes from the caller, and either half of
     * mealCourseAndUserCourse may be null.
     */
    fun showLogContent(
        logSections: List<LogSectionModel>,
        foodEntries: List<FoodEntryModel>,
        meals: List<MealModel>,
        mealEntries: List<MealEntryModel>,
        exerciseEntries: List<ExerciseEntryModel>,
        nutritionTarget: NutritionTargetModel?,
        nutritionProtocolConfig: NutritionProtocolConfigModel,
        user: UserModel?,
        prompts: List<PromptModel>,
        mealCourseAndUserCourse: Pair<CourseModel, UserCourseModel?>?,
        isPremium: Boolean,
        now: Date
    )

    /**
     * Pairs with hideProgress; each show should be matched by a hide.
     */
    fun showProgress()

    /**
     * Both onDataLoadingSuccess and onDataLoadingFailed call this, so progress is hidden whichever
     * way a load ends.
     */
    fun hideProgress()

    /**
     * This is the default target of most success handlers below, such as didDeleteFoodEntry and
     * onRemoveMealSuccess.
     */
    fun onRefreshComplete()

    /**
     * Each show...Error method receives the Throwable from the step that failed.
     */
    fun showRefreshError(error: Throwable)

    fun showDeleteError(error: Throwable)

    fun showLoadError(error: Throwable)

    fun showCourseError(error: Throwable)

    fun showSyncError(error: Throwable)

    fun showNutritionError(error: Throwable)

    fun showFoodError(error: Throwable)

    fun showUpdateError(error: Throwable)

    fun showSaveError(error: Throwable)

    fun showSuccessMessage()

    fun navigateToMealPlan()

    fun scrollToTop()

    fun dismissDialog()

    fun navigateBack()

    // Results of the log interactor, each handed to the display call that shows it.
    fun didFetchData(data: Data) = data.run {
        // Data fields map onto the display arguments by position. config becomes
        // nutritionProtocolConfig, course becomes mealCourseAndUserCourse, and selectedDate
        // becomes now.
        showLogContent(logSections, foodEntries, meals, mealEntries, exerciseEntries, nutritionTarget, config, user, prompts, course, isPremium, selectedDate)
    }
    fun failedToFetchData(error: Throwable) = showCourseError(error)
    fun failedToCopyLogItems(error: Throwable) = showDeleteError(error)
    fun failedToRegenerateMeal(error: Throwable) = showSyncError(error)
    fun failedToDeleteFoodEntry(error: Throwable) = showRefreshError(error)
    fun failedToDeleteExerciseEntry(error: Throwable) = showUpdateError(error)
    fun failedToDeleteMealEntry(error: Throwable) = showFoodError(error)
    fun failedToDeleteMeal(error: Throwable) = showLoadError(error)
    fun failedToAddMeal(error: Throwable) = showSaveError(error)
    fun failedToGenerateMealPlan(error: Throwable) = showNutritionError(error)
    /**
     * Moving a section and navigating to a date range both report through showSuccessMessage.
     */
    fun onMoveLogSectionSuccess() = showSuccessMessage()
    fun onNavigateToDateRangeSuccess() = showSuccessMessage()
    fun onAddMealToDateSuccess() = onRefreshComplete()
    fun onShowNutritionTargetSuccess() = onRefreshComplete()
    /**
     * The meal entry is ignored, and the handler only signals that the refresh is complete.
     */
    fun onShowMealSuccess(mealEntry: MealEntryModel) = onRefreshComplete()
    fun onRemoveMealSuccess() = onRefreshComplete()
    /**
     * These three handlers are no-ops by default, so opening an entry or removing a meal entry
     * shows nothing unless an implementer overrides them.
     */
    fun onOpenFoodEntrySuccess(foodEntry: FoodEntryModel) {}
    fun onOpenExerciseEntrySuccess(exerciseEntry: ExerciseEntryModel) {}
    fun onRemoveMealEntrySuccess(mealEntry: MealEntryModel) {}
    fun didDeleteFoodEntry() = onRefreshComplete()
    fun didDeleteExerciseEntry() = onRefreshComplete()
    fun didDeleteMealEntry() = onRefreshComplete()
    fun onMealEntryChanged() = onRefreshComplete()
    /**
     * The data is ignored here, because the content is drawn by didFetchData, not by this handler.
     */
    fun onDataLoadingSuccess(data: Data) = hideProgress()
    fun onDataLoadingFailed() = hideProgress()
    /**
     * This is a no-op by default. Prompts reach the screen through Data in didFetchData instead.
     */
    fun didFetchPrompts(prompts: List<PromptModel>) {}
}
