/*
 * Receives food search entries after they are added, updated or deleted, with one method per kind
 * of change.
 */
package events

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel

interface FoodSearchEntryListener {
    fun onAddedEntryPublished(entry: FoodSearchEntryModel)
    fun onUpdatedEntryPublished(entry: FoodSearchEntryModel)
    fun onDeletedEntryPublished(entry: FoodSearchEntryModel)
}
