/*
 * Routes values emitted to the interactor's subscriptions to one side effect picked by id: event
 * tracking, a user-cache or analytics entry update, or a view callback. Each branch casts the
 * untyped value to the type its branch expects, so pairing an id with a stream of another type
 * ends in a ClassCastException. View calls are skipped while interactor.view is null.
 */
package app.fooddetail

import app.analytics.AnalyticsEvent.FoodViewedEvent
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.modules.foodDetail.FoodDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

// One consumer class shared by the interactor's subscriptions; [id] selects the callback.
class FoodDetailEventConsumer(
    val interactor: FoodDetailInteractor,
    val id: Int
) : Consumer<Any> {
    override fun accept(value: Any) {
        // Ids 0 and 1 expect a Pair, 4 a MealItemModel, 6 and 8 a FoodSearchEntryModel, and 2, 3,
        // 5, 7 and every other id a Throwable.
        when (id) {
            0 -> {
                val result = value as Pair<*, *>
                interactor.eventLogger
                    .track(FoodViewedEvent(result.first as FoodModel))
            }

            1 -> {
                val result = value as Pair<*, *>
                // The pair's first must be the FoodModel and its second the favorite flag as a
                // Boolean.
                interactor.view?.setFoodFavorite(result.first as FoodModel, result.second as Boolean)
            }

            2 -> {
                val result = value as Throwable
                interactor.view?.showSaveError(result)
            }

            3 -> {
                val result = value as Throwable
                interactor.view?.showRefreshError(result)
            }

            4 -> {
                val result = value as MealItemModel
                // The cache is written before the view callback runs.
                interactor.userCache.updateMealItem(result)
                interactor.view?.onDataLoaded()
            }

            5 -> {
                val result = value as Throwable
                interactor.view?.showUpdateError(result)
            }

            6 -> {
                val result = value as FoodSearchEntryModel
                interactor.analytics.updateEntry(result)
                interactor.view?.onLoadStarted()
            }

            7 -> {
                val result = value as Throwable
                interactor.view?.showLoadError(result)
            }

            8 -> {
                val result = value as FoodSearchEntryModel
                interactor.analytics.addEntry(result)
                interactor.view?.onRetry()
            }

            else -> {
                // Catches every id outside 0 to 8, for example 9, and reports the value as a
                // delete error.
                val result = value as Throwable
                interactor.view?.showDeleteError(result)
            }
        }
    }
}
