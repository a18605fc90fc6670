/*
 * Turns each LogAction from the log screen into a navigation call. bindToPresenter first hands the
 * action to showItems, then matches its type and builds the directions object from the action's
 * fields. Exercise entries go through showExerciseEntry, which picks an adding or editing mode by
 * whether an entry is present. Actions that match no branch cause no navigation.
 */
package com.calnolix.calnolix.modules.log

import app.log.nav.ActionLogToBlogDetail
import app.log.nav.ActionLogToCourseDetail
import app.log.nav.ActionLogToExerciseEntry
import app.log.nav.ActionLogToFood
import app.log.nav.ActionLogToMiteVo
import app.log.nav.ActionLogToGarmeFen
import app.log.nav.DestroyAwareView
import app.log.nav.LogAction
import app.log.nav.LogToMealDetailAction
import app.log.nav.LogToSearchAction
import app.log.nav.LogToUpgradeAction
import app.log.nav.LogToBraleNiaAction
import app.router.BaseActivity
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import com.calnolix.calnolix.modules.exerciseEntry.state.ExerciseEntryStateModel
import com.calnolix.calnolix.modules.foodDetail.FoodDetailContracts
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import com.calnolix.calnolix.modules.garmeFen.GarmeFenContracts
import com.calnolix.calnolix.modules.mealDetail.MealDetailContracts
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import androidx.navigation.ActionOnlyNavDirections

/**
 * Passes the possibly null activity straight to BaseRouter and keeps no state of its own.
 */
class LogRouter(navController: BaseActivity?) : BaseRouter(navController), DestroyAwareView {
    /**
     * Every action goes through showItems before the when below, including actions that no
     * branch matches.
     */
    override fun bindToPresenter(destination: LogAction) {
        showItems(destination)

        // The when takes the first branch that matches, so branch order decides where an action
        // lands if it fits more than one type. The bare names ShowAddMenu, ShowDatePicker and
        // DismissDialog are matched by equality rather than by type.
        when (destination) {
            is LogAction.LogSectionAction -> {
                navigateDirections(
                    LogToSearchAction(destination.logSection, SearchStateModel.Config.LOGGING),
                    null
                )
            }
            is LogAction.LogActionBase -> {
                // Any action that is a LogActionBase stops here and never reaches the branches
                // below. The blog detail opens with a null argument, so no data from the action is
                // carried.
                navigateDirections(ActionLogToBlogDetail(null), null)
            }
            is LogAction.CourseSelected -> {
                navigateDirections(ActionLogToCourseDetail(CourseDetailContracts.Argument.Standard(courseId = destination.courseId)), null)
            }
            is LogAction.FoodEntrySelected -> {
                // The edit argument takes the section first and the entry second, the reverse of
                // the meal entry and meal branches below.
                navigateDirections(
                    ActionLogToFood(
                        FoodDetailContracts.Argument.EditFoodEntry(
                            destination.logSection,
                            destination.foodEntry
                        )
                    ),
                    null
                )
            }
            is LogAction.MealEntrySelected -> {
                navigateDirections(
                    LogToMealDetailAction(
                        MealDetailContracts.Argument.EditMealEntry(
                            destination.mealEntry,
                            destination.logSection
                        )
                    ),
                    null
                )
            }
            is LogAction.MealSelected -> {
                navigateDirections(
                    LogToMealDetailAction(
                        MealDetailContracts.Argument.EditMeal(
                            destination.meal,
                            destination.logSection
                        )
                    ),
                    null
                )
            }
            is LogAction.FoodEntriesSelected -> {
                // Hands the whole list of food entries and their section to GarmeFen in one step.
                navigateDirections(
                    ActionLogToGarmeFen(
                        GarmeFenContracts.Argument.FromEntries(
                            destination.foodEntries,
                            destination.logSection
                        )
                    ),
                    null
                )
            }
            is LogAction.LogSectionSelected -> {
                // Only the section is passed, so the meal detail screen gets no existing meal or
                // entry.
                navigateDirections(
                    LogToMealDetailAction(
                        MealDetailContracts.Argument.GenerateMeal(destination.logSection)
                    ),
                    null
                )
            }
            is LogAction.ShowCopyOptions -> navigateDirections(ActionOnlyNavDirections(R.id.action_logFragment_to_ixsaVioFragment), null)
            is LogAction.ClearCourse -> showExerciseEntry(null)
            is LogAction.ExerciseEntrySelected -> showExerciseEntry(destination.exerciseEntry)
            LogAction.ShowAddMenu -> navigateDirections(
                ActionLogToMiteVo(
                    MiteVoContracts.Argument.Empty
                ),
                null
            )
            // Always opens BraleNia in its UPDATING config, whatever the action holds.
            LogAction.ShowDatePicker -> navigateDirections(
                LogToBraleNiaAction(
                    BraleNiaStateModel.Config.UPDATING
                ),
                null
            )
            // Like the copy options branch, this navigates by a raw action id through
            // ActionOnlyNavDirections, so the target screen receives no arguments.
            LogAction.DismissDialog -> navigateDirections(ActionOnlyNavDirections(R.id.action_logFragment_to_logSummaryFragment), null)
            is LogAction.UpgradePrompt -> navigateDirections((LogToUpgradeAction(offeringId = null, entryPoint = destination.upgradeEntryPoint)), null)
            else -> {}
        }
    }

    /**
     * Shared by ClearCourse, which always passes null, and ExerciseEntrySelected, which passes the
     * action's entry. For example, null yields ADDING, while any non-null entry yields EDITING.
     */
    fun showExerciseEntry(exerciseEntry: ExerciseEntryModel?) {
        // No entry means a new one is being added
        val config = when {
            exerciseEntry == null -> ExerciseEntryStateModel.Config.ADDING
            else -> ExerciseEntryStateModel.Config.EDITING
        }
        // Uses the one-argument form of navigateDirections, unlike the direct calls in
        // bindToPresenter, which all pass null as a second argument.
        navigateDirections(ActionLogToExerciseEntry(exerciseEntry, config))
    }
}
