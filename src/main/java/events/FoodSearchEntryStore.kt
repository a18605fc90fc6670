package events

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel

/**
 * Process-wide hub in which add, update and delete each publish on their own stream.
 */
object FoodSearchEntryStore : FoodSearchEntrySource {

    private val addedEntryStream = pu.b_2<FoodSearchEntryModel>()
    private val updatedEntryStream = pu.b_2<FoodSearchEntryModel>()
    private val deletedEntryStream = pu.b_2<FoodSearchEntryModel>()

    override fun addEntry(entry: FoodSearchEntryModel) {
        // Subscribers receive entry.copy(), not the instance the caller passed.
        addedEntryStream.onNext(entry.copy())
    }

    override fun updateEntry(entry: FoodSearchEntryModel) {
        updatedEntryStream.onNext(entry.copy())
    }

    override fun deleteEntry(entry: FoodSearchEntryModel) {
        deletedEntryStream.onNext(entry.copy())
    }

    /**
     * Each listener is subscribed to all three streams. The three subscriptions are grouped in one
     * returned object.
     */
    override fun subscribe(listener: FoodSearchEntryListener): st.c_2 {
        val disposable = st.b_2().apply {
            b(addedEntryStream.subscribe(listener::onAddedEntryPublished))
            b(updatedEntryStream.subscribe(listener::onUpdatedEntryPublished))
            b(deletedEntryStream.subscribe(listener::onDeletedEntryPublished))
        }
        return disposable
    }

}
