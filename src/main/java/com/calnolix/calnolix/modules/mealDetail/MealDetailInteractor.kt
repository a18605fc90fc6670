/*
 * Turns meal-detail user actions into asynchronous repository calls and reports each outcome back
 * through callback objects. Every action builds an Rx chain that does its work on the io
 * scheduler, delivers results on the main scheduler, logs errors and registers its subscription in
 * compositeDisposable. Results go to MealDetailConsumer or MealDetailRunnable instances built from
 * this interactor and an integer selector. unregister releases the presenter and disposes all
 * pending work, so it belongs after the last action.
 */
package com.calnolix.calnolix.modules.mealDetail

import mealbuilder.MealBuilderUtil
import app.mealdetail.MealDetailConsumer
import app.mealdetail.MealDetailRunnable
import app.meal.kind.MealType
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import app.dateselect.DateSelector
import app.model.events.EventType
import app.mealplan.generator.MealGenerator
import app.di.BaseInteractor
import io.reactivex.rxjava3.kotlin.Singles
import javax.inject.Inject
import app.data.repository.LogRepository
import app.meal.MealRepository
import app.meal.MealSearchEntryUpdater
import app.mealdetail.MealDetailView
import app.mealdetail.MealEntryActions
import data.nutrition.NutritionProtocolCache
import events.MealSource

/**
 * presenter is nullable so that unregister can release it; it is set at construction and cleared
 * only by unregister.
 */
class MealDetailInteractor constructor(var presenter: MealDetailView?) : BaseInteractor(),
  MealEntryActions {

  /**
   * These injected dependencies are lateinit, so calling any action before injection throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var mealService: MealRepository
  @Inject lateinit var mealCache: MealSearchEntryUpdater
  @Inject lateinit var logCache: LogRepository
  @Inject lateinit var nutritionProtocolCache: NutritionProtocolCache
  @Inject lateinit var mealSource: MealGenerator
  @Inject lateinit var dateManager: DateSelector
  @Inject lateinit var mealSearchStream: MealSource

  override fun onSearchQueryChanged(query: String?) {
    // A null query searches with the empty string; success and error go to consumers with
    // different selectors.
    compositeDisposable.add(
      logCache.observeMealEntriesByName(query ?: "")
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError(eventLogger::logError)
        .subscribe(MealDetailConsumer(this, 5), MealDetailConsumer(this, 6))
    )
  }

  override fun onCreateCustomEntry(mealId: String, numberOfServings: Double, kind: EventType?) {
    // A null kind falls back to EventType.Search. The doOnSuccess consumer runs on the main thread
    // before the success consumer given to subscribe.
    compositeDisposable.add(
      mealService.getMeal2(mealId, numberOfServings, kind ?: EventType.Search)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnSuccess(MealDetailConsumer(this, 2))
        .doOnError(eventLogger::logError)
        .subscribe(MealDetailConsumer(this, 0), MealDetailConsumer(this, 4))
    )
  }

  override fun unregister() {
    // Clearing after dropping the presenter disposes every in-flight chain, so no callback fires
    // for a released view; the container stays usable for later additions.
    presenter = null
    compositeDisposable.clear()
  }

  override fun onCopyMeal(
    meal: MealModel,
    logSection: LogSectionModel,
    numberOfServings: Double,
    servingYield: Double
  ) {
    compositeDisposable.add(mealCache.updateFromMeal(meal, logSection, numberOfServings, servingYield)
      .subscribeOn(scheduler.io())
      .observeOn(scheduler.main())
      .doOnError(eventLogger::logError)
      .subscribe(MealDetailConsumer(this, 8), MealDetailConsumer(this, 9))
    )
  }

  override fun onAddSearchResult(
    mealSearchEntry: MealSearchEntryModel,
    logSection: LogSectionModel,
    numberOfServings: Double,
    servingYield: Double
  ) {
    compositeDisposable.add(mealCache.updateFromMealSearchEntry(
      mealSearchEntry,
      logSection,
      numberOfServings,
      servingYield
    )
      .subscribeOn(scheduler.io())
      .observeOn(scheduler.main())
      .doOnError(eventLogger::logError)
      .subscribe(MealDetailConsumer(this, 14), MealDetailConsumer(this, 15))
    )
  }

  override fun onDeleteMealEntry(mealEntry: MealEntryModel) {
    compositeDisposable.add(logCache.deleteMealEntry(mealEntry)
      .subscribeOn(scheduler.io())
      .observeOn(scheduler.main())
      .doOnError(eventLogger::logError)
      .subscribe(MealDetailRunnable(this, 2), MealDetailConsumer(this, 7))
    )
  }

  override fun onMoveMealEntry(
    mealEntry: MealEntryModel,
    logSection: LogSectionModel,
    numberOfServings: Double,
    servingYield: Double
  ) {
    compositeDisposable.add(mealCache.updateFromMealEntry(
      mealEntry,
      logSection,
      numberOfServings,
      servingYield
    )
      .subscribeOn(scheduler.io())
      .observeOn(scheduler.main())
      .doOnError(eventLogger::logError)
      .subscribe(MealDetailConsumer(this, 12), MealDetailConsumer(this, 13)))
  }

  override fun onEditMealEntry(
    mealEntry: MealEntryModel,
    logSection: LogSectionModel,
    numberOfServings: Double,
    servingYield: Double
  ) {
    // The entry is changed in place before saving, so the caller's object holds the new values
    // even if the update fails; a null recipe leaves the serving yield untouched.
    mealEntry.mealType = logSection.mealType
    mealEntry.numberOfServings = numberOfServings
    mealEntry.recipe?.servingYield = servingYield

    compositeDisposable.add(logCache.updateMealEntry(mealEntry)
      .subscribeOn(scheduler.io())
      .observeOn(scheduler.main())
      .doOnError(eventLogger::logError)
      .subscribe(MealDetailRunnable(this, 1), MealDetailConsumer(this, 15))
    )
  }

  override fun onAddMeal(meal: MealModel?, logSection: LogSectionModel) {
    // Reads the currently held date without subscribing; with no date selected the call does
    // nothing.
    val date = dateManager.observeDate().value
    if (date != null) {

      // All five sources must succeed before the combiner runs, and one error fails the whole
      // generation. A null meal is replaced with an empty MealModel for the calculation.
      val remainingNutrientsSingle = Singles.zip(
        nutritionProtocolCache.observeTargetForDate(date),
        nutritionProtocolCache.observeProtocolConfig(),
        logCache.observeMealEntries(date),
        logCache.observeMeals(date),
        logCache.observeFoodEntries(date)
      ) { nutritionTarget, protocolConfig, mealEntries, meals, foodEntries ->
        MealBuilderUtil.build(
          meal ?: MealModel(),
          foodEntries,
          mealEntries,
          meals,
          protocolConfig,
          nutritionTarget.value
        )
      }

      // The remaining nutrients feed the generator; a log section without a meal type generates a
      // Snack.
      val generation = remainingNutrientsSingle
        .flatMap { remainingNutrients -> mealSource.generateMeal(remainingNutrients, logSection.mealType ?: MealType.Snack) }
        // The generated meal keeps the original's place in the log.
        .map { generatedMeal -> generatedMeal.apply { loggedAt = meal?.loggedAt ?: loggedAt } }

      compositeDisposable.add(generation
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError(eventLogger::logError)
        .subscribe(MealDetailConsumer(this, 3), MealDetailConsumer(this, 1)))
    }
  }

  override fun onReplaceMeal(
    meal: MealModel,
    originalMeal: MealModel?,
    numberOfServings: Double,
    servingYield: Double,
    logSection: LogSectionModel
  ) {
    // These assignments run before the guards below, so the meal object is updated even when the
    // method then returns without saving.
    meal.mealType = logSection.mealType
    meal.numberOfServings = numberOfServings
    meal.recipe?.servingYield = servingYield

    // Stops here when the log section had no meal type or no date is selected.
    val mealType = meal.mealType ?: return
    val date = dateManager.observeDate().value ?: return

    // Deletes the replacement meal first, then the original when one is given, one after the
    // other; the new entry is created only after every deletion completes.
    val deletion =
      if (originalMeal != null) logCache.deleteMeal(meal).andThen(logCache.deleteMeal(originalMeal))
      else logCache.deleteMeal(meal)

    // ignoreElement drops the created entry, so only completion reaches the MealDetailRunnable.
    compositeDisposable.add(deletion.andThen(logCache.createMealEntry(meal, mealType, date))
      .ignoreElement()
      .subscribeOn(scheduler.io())
      .observeOn(scheduler.main())
      .doOnError(eventLogger::logError)
      .subscribe(MealDetailRunnable(this, 0), MealDetailConsumer(this, 10))
    )
  }
}
