/*
 * Collects the meal logging operations behind the meal detail screen: adding, editing, replacing,
 * copying, moving and deleting entries, plus search queries and custom entries. Several take a
 * LogSectionModel target and Double amounts, and unregister is tied to ON_DESTROY.
 */
package app.mealdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import app.model.events.EventType
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel

interface MealEntryActions : LifecyclePresenter {
    /**
     * meal is nullable here, as is newMeal in onReplaceMeal.
     */
    fun onAddMeal(meal: MealModel?, logSection: LogSectionModel)
    fun onAddSearchResult(
        mealSearchEntryModel: MealSearchEntryModel,
        logSectionModel: LogSectionModel,
        quantity: Double,
        favorite: Double
    )

    /**
     * quantity comes before serving here, while onReplaceMeal, onCopyMeal and onMoveMealEntry take
     * servings first. Both are Double, so a swapped order still compiles; callers must match each
     * method's order.
     */
    fun onEditMealEntry(
        mealEntry: MealEntryModel,
        logSection: LogSectionModel,
        quantity: Double,
        serving: Double
    )

    fun onReplaceMeal(
        oldMeal: MealModel,
        newMeal: MealModel?,
        servings: Double,
        quantity: Double,
        logSection: LogSectionModel
    )

    fun onSearchQueryChanged(query: String?)
    fun onCopyMeal(
        mealModel: MealModel,
        logSectionModel: LogSectionModel,
        servings: Double,
        quantity: Double
    )

    fun onDeleteMealEntry(mealEntry: MealEntryModel)
    fun onMoveMealEntry(
        mealEntry: MealEntryModel,
        logSection: LogSectionModel,
        servings: Double,
        quantity: Double
    )

    fun onCreateCustomEntry(name: String, calories: Double, type: EventType?)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
