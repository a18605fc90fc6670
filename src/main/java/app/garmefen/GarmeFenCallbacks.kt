/*
 * Declares the screen's callbacks for loading, showing content and meal items with an optional
 * user, and separate error reports for loading, saving, deleting and food logging.
 */
package app.garmefen

import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.user.UserModel

interface GarmeFenCallbacks {

    fun setLoading(isLoading: Boolean)

    fun onRetry()
    fun onLoadError(error: Throwable)
    fun showContent()
    fun hideLoading()
    fun showMealItems(mealItemList: List<MealItemModel>, user: UserModel?)
    fun onSaveError(error: Throwable)
    fun onDeleteError(error: Throwable)
    fun onFoodLogError(error: Throwable)
}
