/*
 * Carries out the log screen's actions as RxJava chains over the injected repositories and reports
 * each outcome to output. Most actions run their work on the io scheduler, observe results on
 * main, log errors through eventLogger, then call a success or failure callback. refresh builds
 * the one long-lived stream: sections, date, prompts and course become InitData, which switches
 * per date to entries, target, config, user and premium status merged into Data. Section copies
 * share copySection, and meal regeneration and plan saving share addMeals. unregister drops output
 * and clears both subscription containers.
 */
package com.calnolix.calnolix.modules.log

import app.auth.AuthActions
import app.di.BaseInteractor
import app.billing2.SubscriptionService
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.user.UserModel
import app.course.CourseRepository
import app.dateselect.DateSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.log.nav.LogView
import app.log.nav.LogInteractorListener
import app.mealplan.generator.MealGenerator
import data.nutrition.NutritionProtocolCache
import app.meal.kind.MealType
import app.api.ValueHolder
import app.search.mapToOptionalFlowable
import app.data.repository.LogRepository
import app.data.repository.PromptRepository
import user.repository.UserRepository

/**
 * output is nullable and is set to null by unregister, so any result that arrives afterwards
 * reaches no listener.
 */
class LogInteractor(var output: LogInteractorListener?) : BaseInteractor(), LogView {
  /**
   * In this class it holds only the refresh stream; refresh clears it before building a new one,
   * and unregister clears it too.
   */
  val disposables = CompositeDisposable()
  /** The live refresh stream, so the next refresh can take it out of compositeDisposable. */
  private var refreshDisposable: Disposable? = null
  @Inject
  lateinit var logCache: LogRepository
  @Inject
  lateinit var logService: PromptRepository
  @Inject
  lateinit var courseService: CourseRepository
  @Inject
  lateinit var nutritionProtocolCache: NutritionProtocolCache
  @Inject
  lateinit var dateManager: DateSelector
  @Inject
  lateinit var reminderService: UserRepository
  @Inject
  lateinit var courseProgressService: AuthActions
  @Inject
  lateinit var mealPlanService: SubscriptionService
  @Inject
  lateinit var dietService: MealGenerator

  /**
   * Adds copies of the source section's items to the destination section and date; nothing here
   * deletes from the source.
   */
  override fun moveLogSection(sourceLogSection: LogSectionModel,
                              sourceDate: Date,
                              destinationLogSection: LogSectionModel,
                              destinationDate: Date) {
    val copy = copySection(sourceLogSection, sourceDate, destinationLogSection, destinationDate)
    // subscribeOn moves the work to io, observeOn returns callbacks to main, and doOnError logs
    // the error before it reaches failedToCopyLogItems; the actions below repeat this chain.
    compositeDisposable += copy
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .subscribe(
            { output?.onMoveLogSectionSuccess() },
            { output?.failedToCopyLogItems(it) }
        )
  }

  override fun navigateToDateRange(sourceDate: Date, destinationDate: Date) {
    // Each log section is copied onto itself at destinationDate; Completable.merge runs all the
    // section copies at once, fails on the first error, and completes at once when there are no
    // sections.
    val copy = logCache.observeLogSections()
        .flatMapCompletable { logSections ->
          val completables = logSections.map { logSection ->
            copySection(logSection, sourceDate, logSection, destinationDate)
          }
          Completable.merge(completables)
        }
    compositeDisposable += copy
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .subscribe(
            { output?.onNavigateToDateRangeSuccess() },
            { output?.failedToCopyLogItems(it) }
        )
  }

  override fun addMealToDate(meal: MealModel, date: Date) {
    // Zips the date's target, the protocol config and the date's meal entries, meals and food
    // entries; MealBuilder turns them into the nutrient amounts passed to the generator.
    val remainingNutrientsSingle = Single.zip(nutritionProtocolCache.observeTargetForDate(date),
        nutritionProtocolCache.observeProtocolConfig(),
        logCache.observeMealEntries(date),
        logCache.observeMeals(date),
        logCache.observeFoodEntries(date),
        MealBuilder(meal))
    // The original meal is deleted only after generation succeeds, so a generator error leaves it
    // in place. A missing meal type generates a Snack, and addMeals skips the new meal if no
    // section has its type.
    val regeneration = remainingNutrientsSingle
        .flatMap { remainingNutrients -> dietService.generateMeal(remainingNutrients, meal.mealType ?: MealType.Snack) }
        .flatMapCompletable { regeneratedMeal -> logCache.deleteMeal(meal).andThen(addMeals(listOf(regeneratedMeal), date)) }
    compositeDisposable += regeneration
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .subscribe(
            { output?.onAddMealToDateSuccess() },
            { output?.failedToRegenerateMeal(it) }
        )
  }

  override fun openFoodEntry(foodEntry: FoodEntryModel) {
    // doOnComplete runs before the subscriber's completion, so onOpenFoodEntrySuccess comes first
    // and didDeleteFoodEntry second; on error only failedToDeleteFoodEntry is called. The chain's
    // only work is deleting the entry.
    compositeDisposable += logCache.deleteFoodEntry(foodEntry)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnComplete { output?.onOpenFoodEntrySuccess(foodEntry) }
        .doOnError { eventLogger.logError(it) }
        .subscribe({ output?.didDeleteFoodEntry() }, { output?.failedToDeleteFoodEntry(it) })
  }

  override fun openExerciseEntry(exerciseEntry: ExerciseEntryModel) {
    // As in openFoodEntry, onOpenExerciseEntrySuccess precedes didDeleteExerciseEntry once the
    // entry is deleted.
    compositeDisposable += logCache.deleteExerciseEntry(exerciseEntry)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnComplete { output?.onOpenExerciseEntrySuccess(exerciseEntry) }
        .doOnError { eventLogger.logError(it) }
        .subscribe({ output?.didDeleteExerciseEntry() }, { output?.failedToDeleteExerciseEntry(it) })
  }

  override fun removeMealEntry(mealEntry: MealEntryModel) {
    // onRemoveMealEntrySuccess precedes didDeleteMealEntry once the meal entry is deleted.
    compositeDisposable += logCache.deleteMealEntry(mealEntry)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnComplete { output?.onRemoveMealEntrySuccess(mealEntry) }
        .doOnError { eventLogger.logError(it) }
        .subscribe({ output?.didDeleteMealEntry() }, { output?.failedToDeleteMealEntry(it) })
  }

  override fun removeMeal(meal: MealModel) {
    compositeDisposable += logCache.deleteMeal(meal)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .subscribe({ output?.onRemoveMealSuccess() }, { output?.failedToDeleteMeal(it) })
  }

  override fun showPrompt(prompt: PromptModel) {
    // Both handlers are empty, so the listener hears nothing either way; the empty error handler
    // keeps RxJava from sending the already-logged error to its global handler.
    compositeDisposable += logService.dismissPrompt(prompt)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .subscribe({}, {})
  }

  override fun showMeal(meal: MealModel) {
    // A meal without a meal type returns here, with no callback to output.
    val mealType = meal.mealType ?: return
    // Reads the selector's current date once; if there is none, nothing runs and no callback
    // fires.
    val date = dateManager.observeDate().value ?: return
    // andThen creates the meal entry only after the delete completes; a failed delete skips
    // creation and reports failedToAddMeal. onShowMealSuccess receives the created value.
    compositeDisposable += logCache.deleteMeal(meal)
        .andThen(logCache.createMealEntry(meal, mealType, date))
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .subscribe({ output?.onShowMealSuccess(it) }, { output?.failedToAddMeal(it) })
  }

  override fun showNutritionTargets(dates: List<Date>, nutritionTarget: NutritionTargetModel) {
    val nutrients = nutritionTarget.nutrients
    val mealDistributionSingle = nutritionProtocolCache.observeProtocolConfig()
        .map { it.mealDistribution }
    // The earliest date starts the plan, and an empty list returns before anything runs; for the
    // dates Wed, Mon, Tue, the plan starts on Mon and saveMealPlan gets Mon, Tue, Wed.
    val date = dates.minOrNull() ?: return
    // observeOn io keeps plan saving off main. saveMealPlan pairs plan days with dates up to the
    // shorter list, so a seven-day plan over three dates saves three days.
    val generation = mealDistributionSingle
        .flatMap { mealDistribution -> dietService.generateWeeklyMealPlan(date, nutrients, mealDistribution) }
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.io())
        .flatMapCompletable { mealPlan -> saveMealPlan(mealPlan, dates.sorted()) }
    compositeDisposable += generation
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .subscribe({ output?.onShowNutritionTargetSuccess() }, { output?.failedToGenerateMealPlan(it) })
  }

  override fun refresh() {
    // Only one data subscription is kept alive at a time. The previous one also leaves
    // compositeDisposable, so disposed streams do not pile up there until unregister.
    refreshDisposable?.let { compositeDisposable.remove(it) }
    // Clearing disposes the previous data stream, so its callbacks stop before the new stream
    // subscribes.
    disposables.clear()
    // A prompts error becomes an empty list, so it cannot fail the whole combined stream.
    val promptsObservable = logService.observePrompts()
        .onErrorReturn { emptyList() }
    // combineLatest emits nothing until every source has emitted. A five-second gap without a
    // course item, or any error, becomes an empty holder, so the screen still loads; this source
    // then ends, but combineLatest keeps its last value.
    val courseObservable = courseService.observeCurrentCourse()
        .toObservable()
        .timeout(5, TimeUnit.SECONDS)
        .mapToOptionalFlowable(CourseFilter)
        .onErrorReturn { ValueHolder(null) }
    // When any of the four outer sources emits, InitData is rebuilt; switchMap then disposes the
    // previous per-date stream and subscribes one for initData.selectedDate, so entries for an old
    // date stop arriving.
    val disposable = Observable.combineLatest(
        logCache.loadLogSections(),
        dateManager.observeDate(),
        promptsObservable.onErrorReturn { emptyList() },
        courseObservable.subscribeOn(scheduler.io()),
        InitDataCombiner())
        .switchMap { initData ->
          val date = initData.selectedDate
          val entriesObservable = Observable.combineLatest(
              logCache.observeFoodEntries(date).toObservable(),
              logCache.observeMeals(date).toObservable(),
              logCache.observeMealEntries(date).toObservable(),
              logCache.observeExerciseEntries(date).toObservable(),
              Function4 { foodEntries: List<FoodEntryModel>, meals: List<MealModel>, mealEntries: List<MealEntryModel>, exerciseEntries: List<ExerciseEntryModel> ->
                Entries(foodEntries, meals, mealEntries, exerciseEntries)
              })
          // Every emission from these five sources yields a fresh Data that keeps initData's
          // sections, prompts and course; empty target or user holders give null fields.
          Observable.combineLatest(
              entriesObservable,
              nutritionProtocolCache.observeTargetForDate(date).toObservable(),
              nutritionProtocolCache.observeProtocolConfig().toObservable(),
              reminderService.observeUsers().toObservable(),
              mealPlanService.observePremiumStatus(),
              Function5 { entries: Entries, target: ValueHolder<NutritionTargetModel>, config: NutritionProtocolConfigModel, user: ValueHolder<UserModel>, isPremium: Boolean ->
                Data(
                    logSections = initData.logSections,
                    foodEntries = entries.foodEntries,
                    meals = entries.meals,
                    mealEntries = entries.mealEntries,
                    exerciseEntries = entries.exerciseEntries,
                    nutritionTarget = target.value,
                    config = config,
                    user = user.value,
                    isPremium = isPremium,
                    prompts = initData.prompts,
                    course = initData.course,
                    selectedDate = date)
              })
        }
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.main())
        .doOnError { eventLogger.logError(it) }
        .doOnNext { output?.onDataLoadingSuccess(it) }
        .doOnNext { output?.didFetchPrompts(it.prompts) }
        .doOnError { output?.onDataLoadingFailed() }
        .subscribe({ output?.didFetchData(it) }, { output?.failedToFetchData(it) })
    // Held in both containers: refresh disposes it through disposables, unregister through either,
    // and hasActiveSubscriptions (read by LogViewModel.onCreate2) sees it in compositeDisposable.
    refreshDisposable = disposable
    compositeDisposable += disposable
    disposables.add(disposable)
  }

  /**
   * Copies the food entries, meals and meal entries of sourceLogSection on sourceDate into
   * destinationLogSection on destinationDate, one kind after another; an empty kind copies
   * nothing.
   */
  private fun copySection(sourceLogSection: LogSectionModel,
                          sourceDate: Date,
                          destinationLogSection: LogSectionModel,
                          destinationDate: Date): Completable {
    val foodEntriesCopy = logCache.observeFoodEntriesInSection(sourceDate, sourceLogSection)
        .flatMapCompletable { foodEntries ->
          Completable.concat(foodEntries.map { logCache.addFoodEntry(it, destinationLogSection, destinationDate) })
        }
    val mealsCopy = logCache.observeMealsInSection(sourceDate, sourceLogSection)
        .flatMapCompletable { meals ->
          Completable.concat(meals.map { logCache.addMeal(it, destinationLogSection, destinationDate) })
        }
    val mealEntriesCopy = logCache.observeMealEntriesInSection(sourceDate, sourceLogSection)
        .flatMapCompletable { mealEntries ->
          Completable.concat(mealEntries.map { logCache.addMealEntry(it, destinationLogSection, destinationDate) })
        }
    // concat starts each kind only after the previous one completes and stops at the first error,
    // so a failed food-entry copy leaves meals and meal entries uncopied.
    return Completable.concat(listOf(foodEntriesCopy, mealsCopy, mealEntriesCopy))
  }

  /** Puts each meal onto date in the meal section of its meal type. */
  private fun addMeals(meals: List<MealModel>, date: Date): Completable =
      logCache.observeLogSections().flatMapCompletable { logSections ->
        Completable.concat(meals.mapNotNull { meal ->
          logSections.firstOrNull { it.mealType == meal.mealType }?.let { logCache.addMeal(meal, it, date) }
        })
      }

  /** The plan's first day goes onto the first date and so on; each date's planned meals are replaced. */
  private fun saveMealPlan(mealPlan: List<List<MealModel>>, dates: List<Date>): Completable =
      Completable.concat(mealPlan.zip(dates) { meals, date ->
        logCache.observeMeals(date)
            .flatMapCompletable { planned -> Completable.concat(planned.map { logCache.deleteMeal(it) }) }
            .andThen(addMeals(meals, date))
      })

  /**
   * clear, unlike dispose, leaves both containers open to new subscriptions, so refresh can run
   * again afterwards.
   */
  override fun unregister() {
    output = null
    compositeDisposable.clear()
    disposables.clear()
  }
}
