/*
 * Receives meal search entry changes and meal item additions and updates. onUpdatedItemPublished
 * has an empty default body, so implementers may leave it out.
 */
package events

import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel

interface MealListener {

    fun onAddedEntryPublished(entry: MealSearchEntryModel)
    fun onUpdatedEntryPublished(entry: MealSearchEntryModel)
    fun onDeletedEntryPublished(entry: MealSearchEntryModel)

    fun onAddedItemPublished(item: MealItemModel)
    fun onUpdatedItemPublished(item: MealItemModel) {}
}
