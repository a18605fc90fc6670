/*
 * Turns one RxJava callback item into a call on the log interactor, picking the handler by the
 * caseIndex fixed at construction. One class serves many subscriptions. Data cases cast the item
 * to Data or to the nutrition config model, and error cases cast it to Throwable before handing it
 * to the output.
 */
package app.log.nav

import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.modules.log.Data
import com.calnolix.calnolix.modules.log.LogInteractor
import io.reactivex.rxjava3.functions.Consumer

class LogInteractorConsumer(private val interactor: LogInteractor,
                            private val caseIndex: Int) : Consumer<Any> {
    /**
     * An item of the wrong type for the chosen index fails at the cast with ClassCastException.
     * Calls on output are skipped when output is null, but eventLogger calls have no such guard.
     */
    override fun accept(p0: Any) {
        when (caseIndex) {
            // Nothing is recorded when course is null; otherwise its first and second parts go to
            // the event logger.
            0 -> (p0 as Data).course?.let {
                interactor.eventLogger.setCourseProgress(it.first, it.second)
            }
            1 -> {
                // The error is ignored.
            }
            2 -> (p0 as Data).run {
                // All of the loaded Data fields go out in one call, and isPremium is read from the
                // Data receiver through this.
                interactor.output?.showLogContent(logSections,
                        foodEntries,
                        meals,
                        mealEntries,
                        exerciseEntries,
                        nutritionTarget,
                        config,
                        user,
                        prompts,
                        course,
                        this.isPremium,
                        selectedDate)
            }
            3 -> interactor.output?.showCourseError(p0 as Throwable)
            4 -> {
                // The result is ignored.
            }
            5 -> interactor.output?.showUpdateError(p0 as Throwable)
            6 -> interactor.output?.showRefreshError(p0 as Throwable)
            7 -> interactor.output?.showLoadError(p0 as Throwable)
            8 -> interactor.output?.showFoodError(p0 as Throwable)
            9 -> interactor.eventLogger.setNutritionConfig(p0 as NutritionProtocolConfigModel)
            10 -> interactor.output?.showNutritionError(p0 as Throwable)
            11 -> interactor.output?.showDeleteError(p0 as Throwable)
            12 -> interactor.output?.showDeleteError(p0 as Throwable)
            13 -> interactor.output?.showSyncError(p0 as Throwable)
            // Case 14 ignores the item's value. Any index outside 0 to 14, negatives included,
            // falls to the save-error branch, which requires a Throwable.
            14 -> interactor.output?.onMealEntryChanged()
            else -> interactor.output?.showSaveError(p0 as Throwable)
        }
    }
}
