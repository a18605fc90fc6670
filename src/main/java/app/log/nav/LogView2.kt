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
import java.util.Date

/**
 * Display contract for the log screen, driven by its presenter.
 */
interface LogView2 {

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
        nutritionProtocolConfig: NutritionProtocolConfigModel?,
        user: UserModel,
        prompts: List<PromptModel>,
        mealCourseAndUserCourse: Pair<CourseModel?, UserCourseModel?>,
        isPremium: Boolean,
        now: Date
    )

    /**
     * Pairs with hideProgress; each show should be matched by a hide.
     */
    fun showProgress()

    fun hideProgress()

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
}
