/*
 * Publishes food search entry changes through add, update and delete, and lets a listener
 * subscribe to all three kinds with one Disposable.
 */
package events

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import io.reactivex.rxjava3.disposables.Disposable

interface FoodSearchEntrySource {

    fun subscribe(listener: FoodSearchEntryListener): Disposable

    fun addEntry(entry: FoodSearchEntryModel)
    fun updateEntry(entry: FoodSearchEntryModel)
    fun deleteEntry(entry: FoodSearchEntryModel)
}
