/*
 * Publishes meal item and meal entry additions and updates, and lets a listener subscribe to them
 * through one Disposable.
 */
package events

import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import io.reactivex.rxjava3.disposables.Disposable

interface MealSource {

    fun subscribe(listener: MealListener): Disposable

    fun addMealItem(item: MealItemModel)
    fun updateMealItem(item: MealItemModel)

    fun addMealEntry(entry: MealSearchEntryModel)
    fun updateMealEntry(entry: MealSearchEntryModel)
}
