/*
 * Declares the view's logging and display operations: logging a food entry or a recipe entry with
 * its nutrients and log section, showing a saved food and hiding progress. It also has an
 * unregister marked for ON_DESTROY.
 */
package zenvodex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import app.nutrition.Nutrient
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.logSection.LogSectionModel

interface ZenvoDexView : LifecyclePresenter {
    /**
     * Only nutrients and logSection are non-null. The id, type, quantity, unit and logged-now text
     * may all be null.
     */
    fun logFoodEntry(
        foodId: String?,
        foodType: String?,
        nutrients: Map<Nutrient, Double>,
        quantity: Double?,
        unitType: String?,
        loggedNowText: String?,
        logSection: LogSectionModel
    )

    fun logRecipeEntry(
        recipeId: String?,
        nutrients: Map<Nutrient, Double>,
        logSection: LogSectionModel
    )

    fun showSavedFood(food: FoodModel)

    fun hideProgress()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
