/*
 * Lists the callbacks through which the meal detail view receives loaded meals and entries,
 * loading, content and empty states, and errors. Each failing operation has its own Throwable
 * callback, plus a general showError.
 */
package app.mealdetail

import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import events.MealListener

interface MealDetailView : MealListener {
    fun showMeal(mealModel: MealModel)
    fun showAddError(error: Throwable)
    fun showMealEntry(mealEntry: MealEntryModel)
    fun showUpdateError(error: Throwable)
    fun showDeleteError(error: Throwable)
    fun showCopyError(error: Throwable)
    fun showContent()
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun showLoadError(error: Throwable)
    fun showSaveError(error: Throwable)
    fun showRefreshError(error: Throwable)
    fun showError(error: Throwable)
    fun dismissSheet()
}
