package events

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel

/**
 * Both publishing and subscribing go through this one interface.
 */
interface FoodSearchEntrySource {

    fun subscribe(listener: FoodSearchEntryListener): st.c_2

    fun addEntry(entry: FoodSearchEntryModel)
    fun updateEntry(entry: FoodSearchEntryModel)
    fun deleteEntry(entry: FoodSearchEntryModel)
}
