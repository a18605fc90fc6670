/*
 * Declares what a food-log search screen must show and hide: logged food and meal search entries,
 * log sections, and food or meal results driven by a stream of query strings. It also listens for
 * food search entry and meal events.
 */
package app.search2

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import events.FoodSearchEntryListener
import events.MealListener
import io.reactivex.rxjava3.core.Observable as Stream

interface FoodLogSearchView: LifecyclePresenter, FoodSearchEntryListener, MealListener {
  fun showFoodSearchEntry(foodSearchEntry: FoodSearchEntryModel)
  fun hideFoodEntries()
  fun showLogSection(section: LogSectionModel)
  fun hideLogSections()
  fun showFoodLogResults(query: Stream<String>, logSection: LogSectionModel)
  fun showQuery(query: Stream<String>)
  fun showMealLogResults(query: Stream<String>, logSection: LogSectionModel)
  fun clearResults()
  fun refresh()
  fun showMealSearchEntry(mealSearchEntry: MealSearchEntryModel)
  /**
   * Marked for ON_DESTROY so that a view registered as a lifecycle observer unregisters when its
   * owner is destroyed.
   */
  @OnLifecycleEvent(Event.ON_DESTROY)
  override fun unregister()
}
