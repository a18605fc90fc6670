/*
 * Forwards the interactor's result to its presenter. Type 0 unpacks a Data into showLogSummary,
 * and any other type casts the value to Throwable for showError. Nothing happens while presenter
 * is null.
 */
package logsummary

import com.calnolix.calnolix.modules.logSummary.LogSummaryInteractor
import reactive.Consumer

class LogSummaryInteractorConsumer(
  val interactor: LogSummaryInteractor,
  val type: Int
) : Consumer<Any?> {
  override fun accept(data: Any?) {
    when(type) {
      0 -> (data as LogSummaryInteractor.Data).apply { interactor.presenter?.showLogSummary(logSections, foodEntries, mealEntries, exerciseEntries, nutritionTarget, isPremium) }
      else -> interactor.presenter?.showError(data as Throwable)
    }
  }
}
