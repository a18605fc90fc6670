/*
 * Process-wide event bus for meal changes, with a separate PublishSubject for each kind of entry
 * and item event. The add and update methods emit a copy() of their argument on the matching
 * stream. subscribe binds all five streams to the listener's callbacks in one CompositeDisposable.
 */
package events

import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

object MealStore : MealSource {

    /**
     * These subjects do not replay, so only listeners already subscribed when a value is emitted
     * receive it.
     */
    private val addedEntryStream = PublishSubject.create<MealSearchEntryModel>()
    private val updatedEntryStream = PublishSubject.create<MealSearchEntryModel>()
    private val deletedEntryStream = PublishSubject.create<MealSearchEntryModel>()

    private val addedItemStream = PublishSubject.create<MealItemModel>()
    private val updatedItemStream = PublishSubject.create<MealItemModel>()

    override fun addMealEntry(entry: MealSearchEntryModel) {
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
     * Item updates go to onUpdatedItemPublished, whose default body ignores them unless the
     * listener overrides it. Disposing the result detaches all five subscriptions together.
     */
    override fun subscribe(listener: MealListener): Disposable {
        val disposable = CompositeDisposable().apply {
            add(addedEntryStream.subscribe(listener::onAddedEntryPublished))
            add(updatedEntryStream.subscribe(listener::onUpdatedEntryPublished))
            add(deletedEntryStream.subscribe(listener::onDeletedEntryPublished))

            add(addedItemStream.subscribe(listener::onAddedItemPublished))
            add(updatedItemStream.subscribe(listener::onUpdatedItemPublished))
        }
        return disposable
    }

}
