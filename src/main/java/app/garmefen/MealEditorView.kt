/*
 * Presenter contract for saving, removing and imaging meals and for showing food entries; a save
 * may carry no name or image file.
 */
package app.garmefen

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import java.io.File

interface MealEditorView : LifecyclePresenter {

    fun removeMeal(meal: MealModel)

    fun dismissLoading()

    fun saveMeal(meal: MealModel, name: String?, image: File?)

    fun showFoodEntries(list: List<FoodEntryModel>)

    /**
     * Annotated so a lifecycle observer calls it at ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun setMealImage(meal: MealModel, img: File?)
}
