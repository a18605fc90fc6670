package events

import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel

/**
 * Process-wide hub for meal entries and meal items. Each change kind has its own stream.
 */
object MealStore : MealSource {

    private val addedEntryStream = pu.b_2<MealSearchEntryModel>()
    private val updatedEntryStream = pu.b_2<MealSearchEntryModel>()
    private val deletedEntryStream = pu.b_2<MealSearchEntryModel>()

    private val addedItemStream = pu.b_2<MealItemModel>()
    private val updatedItemStream = pu.b_2<MealItemModel>()

    override fun addMealEntry(entry: MealSearchEntryModel) {
        // As with the other publishers, emits entry.copy() rather than the caller's instance.
        addedEntryStream.onNext(entry.copy())
    }

    override fun updateMealEntry(entry: MealSearchEntryModel) {
        updatedEntryStream.onNext(entry.copy())
    }

    override fun addMealItem(item: MealItemModel) {
        addedItemStream.onNext(item.copy())
    }

    override fun updateMealItem(item: MealItemModel) {
        updatedItemStream.onNext(item.copy())
    }

    /**
     * One call subscribes the listener to all five streams. The subscriptions are grouped in a
     * single returned object.
     */
    override fun subscribe(listener: MealListener): st.c_2 {
        val disposable = st.b_2().apply {
            b(addedEntryStream.subscribe(listener::onAddedEntryPublished))
            b(updatedEntryStream.subscribe(listener::onUpdatedEntryPublished))
            b(deletedEntryStream.subscribe(listener::onDeletedEntryPublished))

            b(addedItemStream.subscribe(listener::onAddedItemPublished))
            b(updatedItemStream.subscribe(listener::onUpdatedItemPublished))
        }
        return disposable
    }

}
