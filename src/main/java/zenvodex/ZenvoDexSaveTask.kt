/*
 * Logs one analytics event for the food given at construction when an Rx action completes:
 * position 0 logs a quick add, 1 logs an edit, and any other position logs a creation.
 */
package zenvodex

import app.analytics.AnalyticsEvent
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor
import io.reactivex.rxjava3.functions.Action

class ZenvoDexSaveTask(
    private val interactor: ZenvoDexInteractor,
    private val food: FoodModel,
    private val position: Int
) : Action {
    override fun run() {
        when (position) {
            0 -> interactor.eventLogger.track(AnalyticsEvent.FoodQuickAddedEvent(food))
            1 -> interactor.eventLogger.track(AnalyticsEvent.FoodEditedEvent(food))
            else -> interactor.eventLogger.track(AnalyticsEvent.FoodCreatedEvent(food))
        }
    }
}
