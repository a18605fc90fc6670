/*
 * Process-wide event bus for food search entry changes, with one PublishSubject for each kind of
 * change. Each add, update or delete call emits entry.copy() on its own stream, and subscribe
 * connects a listener to all three streams at once.
 */
package events

import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

object FoodSearchEntryStore : FoodSearchEntrySource {

    /**
     * A PublishSubject delivers only to subscribers present when a value is emitted, so a listener
     * misses any change published before it subscribed.
     */
    private val addedEntryStream = PublishSubject.create<FoodSearchEntryModel>()
    private val updatedEntryStream = PublishSubject.create<FoodSearchEntryModel>()
    private val deletedEntryStream = PublishSubject.create<FoodSearchEntryModel>()

    override fun addEntry(entry: FoodSearchEntryModel) {
        addedEntryStream.onNext(entry.copy())
    }

    override fun updateEntry(entry: FoodSearchEntryModel) {
        updatedEntryStream.onNext(entry.copy())
    }

    override fun deleteEntry(entry: FoodSearchEntryModel) {
        deletedEntryStream.onNext(entry.copy())
    }

    /**
     * Disposing the returned composite removes the listener from all three streams together.
     */
    override fun subscribe(listener: FoodSearchEntryListener): Disposable {
        val disposable = CompositeDisposable().apply {
            add(addedEntryStream.subscribe(listener::onAddedEntryPublished))
            add(updatedEntryStream.subscribe(listener::onUpdatedEntryPublished))
            add(deletedEntryStream.subscribe(listener::onDeletedEntryPublished))
        }
        return disposable
    }

}
