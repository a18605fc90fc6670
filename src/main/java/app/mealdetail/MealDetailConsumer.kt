/*
 * Routes each value an interactor stream emits, result or error, to the presenter, to analytics or
 * to the meal search stream, as chosen by a mode number fixed at construction. The value is cast
 * to the type that mode expects, so pairing a stream with the wrong mode throws ClassCastException
 * inside accept. Presenter calls are skipped while the interactor's presenter is null, but
 * analytics tracking and search stream updates still run.
 */
package app.mealdetail

import app.analytics.AnalyticsEvent
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.modules.mealDetail.MealDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

// Result and error callback of the interactor's streams; [mode] picks what is done with the value.
class MealDetailConsumer(val interactor: MealDetailInteractor, val mode: Int) : Consumer<Any> {

    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                val model = t as MealModel
                interactor.presenter?.showMeal(model)
            }
            1 -> {
                val error = t as Throwable
                interactor.presenter?.showLoadError(error)
            }
            2 -> {
                val model = t as MealModel
                interactor.eventLogger.track(AnalyticsEvent.MealViewedEvent(model))
            }
            3 -> {
                val model = t as MealModel
                // Same handling as mode 0, kept under a separate mode number.
                interactor.presenter?.showMeal(model)
            }
            4 -> {
                val error = t as Throwable
                interactor.presenter?.showRefreshError(error)
            }
            5 -> {
                // Only the first entry of the list is shown; an empty list shows nothing, and a
                // first element that is not a MealEntryModel throws.
                val list = t as List<*>
                (list.firstOrNull() as MealEntryModel?)?.let { interactor.presenter?.showMealEntry(it) }
            }
            6 -> {
                val error = t as Throwable
                interactor.presenter?.showCopyError(error)
            }
            7 -> {
                val error = t as Throwable
                interactor.presenter?.showError(error)
            }
            8 -> {
                val model = t as MealSearchEntryModel
                interactor.mealSearchStream.addMealEntry(model)
                interactor.presenter?.showEmpty()
            }
            9 -> {
                val error = t as Throwable
                interactor.presenter?.showAddError(error)
            }
            10 -> {
                val error = t as Throwable
                interactor.presenter?.showSaveError(error)
            }
            11 -> {
                val error = t as Throwable
                interactor.presenter?.showDeleteError(error)
            }
            12 -> {
                val model = t as MealSearchEntryModel
                // Repeats mode 8: the entry is added to the search stream before the presenter
                // shows its empty state.
                interactor.mealSearchStream.addMealEntry(model)
                interactor.presenter?.showEmpty()
            }
            13 -> {
                val error = t as Throwable
                interactor.presenter?.showAddError(error)
            }
            14 -> {
                val model = t as MealSearchEntryModel
                // Updates rather than adds the entry, then closes the sheet instead of showing the
                // empty state.
                interactor.mealSearchStream.updateMealEntry(model)
                interactor.presenter?.dismissSheet()
            }
            else -> {
                // Any mode outside 0 to 14, negatives included, lands here and is treated as an
                // update error.
                val error = t as Throwable
                interactor.presenter?.showUpdateError(error)
            }
        }
    }
}
