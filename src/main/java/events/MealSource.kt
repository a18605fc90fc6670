package events

import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel

/**
 * Publishers add or update meal items and entries. subscribe delivers the changes.
 */
interface MealSource {

    fun subscribe(listener: MealListener): st.c_2

    fun addMealItem(item: MealItemModel)
    fun updateMealItem(item: MealItemModel)

    fun addMealEntry(entry: MealSearchEntryModel)
    fun updateMealEntry(entry: MealSearchEntryModel)
}
