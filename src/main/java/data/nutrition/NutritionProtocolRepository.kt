/*
 * Stores nutrition protocols and their config in Realm, and derives nutrition targets for a
 * weekday or a date from the stored protocols. Each read builds a QueryBuilder over
 * NutritionProtocolEntity and adds one of the query objects declared at the end of the class,
 * which filter on endDate or updatedAt or sort by startDate. It then maps the rows to models and
 * passes them to helper functions such as TargetDateFunction. observeProtocolsByTarget and
 * createProtocolFromTarget reject invalid targets through targetError before any store work. The
 * three replacing writes each run a pass over all stored protocols, then a pass over the protocols
 * with a null endDate, then their saves, mostly joined with andThen so each Completable is
 * subscribed only after the previous one completes. resolveTargetForDate expands each protocol's
 * ical4j recurrence rule across one day to find the protocol that covers it, with a fallback when
 * none does.
 */
package data.nutrition

import app.actions.ModelListMapper
import app.api.ValueHolder
import app.tellelia.ResponseMapper
import app.checkout.OrderSubmitFunction
import app.dates.DateUtils
import app.error.NutritionProtocolError
import app.exercise.ResultMapper as ExerciseResultMapper
import frequency.Frequency
import app.injection.RealmInjectable
import app.location2.ResultMapper as LocationResultMapper
import app.location2.SelectorResultMapper
import app.log.nav.EntryMappingFunction
import app.log.nav.LogStreamMapper
import app.log.nav.MappingFunction
import app.log.nav.MealMappingFunction
import app.nutrition.Nutrient
import app.search.DateStartRecurrence
import app.search.RecurrenceLog
import app.search.RecurrenceRuleParser
import app.search2.ModelMapper
import app.util.adjustToWeekDay
import app.weekday.Weekday
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import io.realm.RealmQuery
import io.realm.Sort
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.UUID
import net.fortuna.ical4j.model.Recur
import net.fortuna.ical4j.model.DateList
import net.fortuna.ical4j.model.DateTime
import net.fortuna.ical4j.model.NumberList
import net.fortuna.ical4j.model.WeekDay
import net.fortuna.ical4j.model.WeekDayList
import net.fortuna.ical4j.model.parameter.Value
import net.fortuna.ical4j.transform.recurrence.ByDayRule
import net.fortuna.ical4j.transform.recurrence.ByMonthDayRule
import net.fortuna.ical4j.util.Dates
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function7
import app.search.resultAs
import io.reactivex.rxjava3.internal.operators.single.SingleJust

/**
 * Implementation of [NutritionProtocolCache]
 */
class NutritionProtocolRepository : NutritionProtocolCache, RealmInjectable() {

  /**
   * Returns the protocol with the latest startDate among those whose updatedAt is before the end
   * of today. The filter is added before the sort, and findFirst takes the head of the sorted
   * result. With two qualifying protocols starting on day 1 and day 8, the one from day 8 is
   * returned, wrapped in a ValueHolder.
   */
  override fun observeCurrentProtocol(): Single<ValueHolder<NutritionProtocolModel>> {
    val builder = com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolEntity::class.java)
    builder.addQuery(UpdatedBeforeQuery)
    builder.addQuery(StartDateSortQuery)

    return builder
      .findFirst()
      .map { ValueHolder(NutritionProtocolMapper.mapFromEntityToModel(it.value)) }
  }

  /**
   * Reads the first stored config row and passes it through two ProtocolStreamFunction steps,
   * built with this repository and the numbers 0 and 1. The result is returned as a Single of the
   * config model.
   */
  override fun observeProtocolConfig(): Single<NutritionProtocolConfigModel> =
    com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolConfigEntity::class.java)
      .findFirst()
      .flatMap<ValueHolder<NutritionProtocolConfigEntity>>(ProtocolStreamFunction(this, 0).resultAs())
      .map(ProtocolStreamFunction(this, 1)) as Single<NutritionProtocolConfigModel>

  /**
   * Built once per repository instance, so its id and lastUpdatedAt are fixed at construction and
   * shared by every use.
   */
  val defaultConfig = NutritionProtocolConfigModel(
    nutritionProtocolConfigId = UUID.randomUUID().toString(),
    isEnabled = true,
    lastUpdatedAt = Date(),
    type = Frequency.Weekly
  )

  /**
   * Subscribes to seven per-day fetches and joins them with TargetMapZipper once all seven have
   * emitted; an error in any one fetch fails the whole Single. Days whose ValueHolder is empty are
   * left out of the map, so it can hold fewer than seven keys.
   */
  override fun getTargetsByKey(): Single<Map<Weekday, NutritionTargetModel>> = Single
    .zip(
      fetchTargetForDay(Weekday.Monday),
      fetchTargetForDay(Weekday.Tuesday),
      fetchTargetForDay(Weekday.Wednesday),
      fetchTargetForDay(Weekday.Thursday),
      fetchTargetForDay(Weekday.Friday),
      fetchTargetForDay(Weekday.Saturday),
      fetchTargetForDay(Weekday.Sunday),
      TargetMapZipper()
    )

  /**
   * Finds the target for one weekday. Today's Date is moved with adjustToWeekDay to that weekday,
   * and the open protocols are loaded in ascending startDate order and mapped to models. They are
   * then passed, with that day, through TargetDateFunction steps 0 and 1.
   */
  fun fetchTargetForDay(day: Weekday): Single<ValueHolder<NutritionTargetModel>> {
    val dayDate = Date().adjustToWeekDay(day)

    val builder = com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolEntity::class.java)
    // Only protocols with no endDate are loaded, so a protocol that already has an end date never
    // supplies a weekday target.
    builder.addQuery(EndDateFilterQuery)
    builder.addQuery(StartDateSortQueryAlt)

    return builder
      .findAll()
      .map(ModelListMapper.NUTRITION_ENTITY_MAPPER)
      .map(TargetDateFunction(this, dayDate, 0))
      .flatMap(TargetDateFunction(this, dayDate, 1).resultAs())
  }

  /**
   * Streams the query through asFlowable, unlike observeTargetForDate, which reads once through
   * findAll. Neither filters on endDate, and both sort by ascending startDate before handing the
   * models and date to TargetDateFunction.
   */
  override fun fetchTargetForDate(date: Date): Observable<ValueHolder<NutritionTargetModel>> {
    val builder = com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolEntity::class.java)
    builder.addQuery(StartDateAscQuery)

    return builder
      .asFlowable()
      .map(ModelListMapper.NUTRITION_ENTITY_MAPPER)
      .map(TargetDateFunction(date, this, 3)) as Observable<ValueHolder<NutritionTargetModel>>
  }

  /**
   * One-shot lookup for date: all protocols are sorted by ascending startDate, mapped with
   * ModelMapper.protocolMapper, then handed with date to TargetDateFunction step 2.
   */
  override fun observeTargetForDate(date: Date): Single<ValueHolder<NutritionTargetModel>> {
    val builder = com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolEntity::class.java)
    builder.addQuery(StartDateAscQueryAlt)

    return builder
      .findAll()
      .map(ModelMapper.protocolMapper)
      .map(TargetDateFunction(date, this, 2)) as Single<ValueHolder<NutritionTargetModel>>
  }

  /**
   * Validation runs before any store work. Presence is checked first, Monday to Sunday, and only
   * when all seven days are present are their nutrient values checked in the same order. For
   * example, if Thursday is absent and Tuesday has no calories, the result is
   * MissingTargetsError(Thursday).
   */
  override fun observeProtocolsByTarget(
    dailyTargets: Map<Weekday, NutritionTargetModel>
  ): Single<Map<Weekday, NutritionProtocolModel>> {
    // Each missing day returns a failed Single from the method rather than throwing, so the caller
    // sees the error only on subscription.
    val mondayTarget = dailyTargets[Weekday.Monday]
        ?: return Single.error<Map<Weekday, NutritionProtocolModel>>(
          NutritionProtocolError.MissingTargetsError(Weekday.Monday)
        )
    val tuesdayTarget = dailyTargets[Weekday.Tuesday]
        ?: return Single.error<Map<Weekday, NutritionProtocolModel>>(
          NutritionProtocolError.MissingTargetsError(Weekday.Tuesday)
        )
    val wednesdayTarget = dailyTargets[Weekday.Wednesday]
        ?: return Single.error<Map<Weekday, NutritionProtocolModel>>(
          NutritionProtocolError.MissingTargetsError(Weekday.Wednesday)
        )
    val thursdayTarget = dailyTargets[Weekday.Thursday]
        ?: return Single.error<Map<Weekday, NutritionProtocolModel>>(
          NutritionProtocolError.MissingTargetsError(Weekday.Thursday)
        )
    val fridayTarget = dailyTargets[Weekday.Friday]
        ?: return Single.error<Map<Weekday, NutritionProtocolModel>>(
          NutritionProtocolError.MissingTargetsError(Weekday.Friday)
        )
    val saturdayTarget = dailyTargets[Weekday.Saturday]
        ?: return Single.error<Map<Weekday, NutritionProtocolModel>>(
          NutritionProtocolError.MissingTargetsError(Weekday.Saturday)
        )
    val sundayTarget = dailyTargets[Weekday.Sunday]
        ?: return Single.error<Map<Weekday, NutritionProtocolModel>>(
          NutritionProtocolError.MissingTargetsError(Weekday.Sunday)
        )

    // The elvis chain stops at the first day whose target fails targetError, so only that day's
    // error is reported even when later days also fail.
    val error = targetError(mondayTarget)
        ?: targetError(tuesdayTarget)
        ?: targetError(wednesdayTarget)
        ?: targetError(thursdayTarget)
        ?: targetError(fridayTarget)
        ?: targetError(saturdayTarget)
        ?: targetError(sundayTarget)

    if (error != null) {
      return Single.error<Map<Weekday, NutritionProtocolModel>>(error)
    }

    // Zips the seven per-day creations in Monday to Sunday order, the argument order
    // ProtocolMapZipper relies on to key the results; a failure in any creation fails the zip.
    val createdProtocols = Single
      .zip(
        createWeeklyProtocol(Weekday.Monday, mondayTarget),
        createWeeklyProtocol(Weekday.Tuesday, tuesdayTarget),
        createWeeklyProtocol(Weekday.Wednesday, wednesdayTarget),
        createWeeklyProtocol(Weekday.Thursday, thursdayTarget),
        createWeeklyProtocol(Weekday.Friday, fridayTarget),
        createWeeklyProtocol(Weekday.Saturday, saturdayTarget),
        createWeeklyProtocol(Weekday.Sunday, sundayTarget),
        ProtocolMapZipper()
      )

    // Update pass: loads every stored protocol with no filter, maps them to models and hands the
    // list to ProtocolStreamFunction step 2 as a Completable.
    val updateOldProtocols = realmStore
      .QueryBuilder(false, NutritionProtocolEntity::class.java)
      .findAll()
      .map(EntryMappingFunction.NUTRITION_PROTOCOL_MODELS)
      .flatMapCompletable(ProtocolStreamFunction(this, 2).resultAs())

    // Delete pass: loads only protocols whose endDate is null, keeps those picked by
    // LocationResultMapper.ACTIVE_PROTOCOLS, reduces them to ids and hands the ids to
    // ProtocolStreamFunction step 3.
    val deleteBuilder = com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolEntity::class.java)
    deleteBuilder.addQuery(EndDateNullQuery)
    val deleteOldProtocols = deleteBuilder
      .findAll()
      .map(LocationResultMapper.ACTIVE_PROTOCOLS)
      .map(SelectorResultMapper.protocolIdMapper)
      .flatMapCompletable(ProtocolStreamFunction(this, 3).resultAs())

    // The delete pass is not chained with andThen. It is given to OrderSubmitFunction inside a
    // flatMap on the created protocols, so its place in the order is set there.
    val newProtocols = createdProtocols.flatMap<Map<Weekday, NutritionProtocolModel>>(OrderSubmitFunction(deleteOldProtocols, 1).resultAs())

    // newProtocols is subscribed only after the update pass completes; if the update pass fails,
    // the creations never run and that error is returned.
    return updateOldProtocols.andThen(newProtocols)
  }

  /**
   * When target passes targetError, runs the update and delete passes and then saves one daily
   * protocol starting at the start of today. Averages, weight change rate and feedback come from
   * target.parentProtocol and are null when it has none. Each nutrient comes from target.nutrients
   * and is null where the map has no key. The rule's third argument is null, the slot
   * resolveTargetForDate fills from a protocol's endDate.
   */
  override fun createProtocolFromTarget(target: NutritionTargetModel): Single<NutritionProtocolModel> {
    val error = targetError(target)

    return if (error == null) {
      val startDate = DateUtils.startOfDay(Date())
      val recurrenceRule = RecurrenceRuleParser(Recur.Frequency.DAILY, DateStartRecurrence(startDate), null)
      val newProtocol = NutritionProtocolModel(
        target.parentProtocol?.avgCalories,
        target.parentProtocol?.avgWeight,
        target.nutrients[Nutrient.CALCIUM],
        target.nutrients[Nutrient.CALORIES],
        target.nutrients[Nutrient.CARBOHYDRATE],
        cholesterol = target.nutrients[Nutrient.CHOLESTEROL],
        createdAt = Date(),
        endDate = null,
        fat = target.nutrients[Nutrient.FAT],
        fiber = target.nutrients[Nutrient.FIBER],
        iron = target.nutrients[Nutrient.IRON],
        potassium = target.nutrients[Nutrient.POTASSIUM],
        protein = target.nutrients[Nutrient.PROTEIN],
        recommendationFeedback = target.parentProtocol?.recommendationFeedback,
        rrule = recurrenceRule,
        sodium = target.nutrients[Nutrient.SODIUM],
        startDate = startDate,
        sugar = target.nutrients[Nutrient.SUGAR],
        updatedAt = Date(),
        nutritionProtocolId = UUID.randomUUID().toString(),
        vitaminA = target.nutrients[Nutrient.VITAMIN_A],
        vitaminC = target.nutrients[Nutrient.VITAMIN_C],
        weightChangeRate = target.parentProtocol?.weightChangeRate
      )

      // Update pass over all stored protocols, mapped with ResponseMapper.PROTOCOLS_TO_MODELS and
      // handed to ProtocolStreamFunction step 4.
      val updateOldProtocols = realmStore
        .QueryBuilder(false, NutritionProtocolEntity::class.java)
        .findAll()
        .map(ResponseMapper.PROTOCOLS_TO_MODELS)
        .flatMapCompletable(ProtocolStreamFunction(this, 4).resultAs())

      // Delete pass over protocols with a null endDate, filtered by
      // LogStreamMapper.ACTIVE_PROTOCOLS, reduced to ids and handed to ProtocolStreamFunction step
      // 5.
      val deleteBuilder = com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolEntity::class.java)
      deleteBuilder.addQuery(EndDateNullQueryAlt)
      val deleteOldProtocols = deleteBuilder
        .findAll()
        .map(LogStreamMapper.ACTIVE_PROTOCOLS)
        .map(SelectorResultMapper.protocolIdMapper)
        .flatMapCompletable(ProtocolStreamFunction(this, 5).resultAs())

      // andThen subscribes each step only after the previous one completes. So the new protocol is
      // saved after the delete pass finishes and is emitted only after its save completes. A
      // failure at any step ends the chain with that error.
      updateOldProtocols
        .andThen(deleteOldProtocols)
        .andThen(realmStore.saveModel(newProtocol))
        .andThen(SingleJust(newProtocol))
    } else {
      // An invalid target returns the validation error without touching the store.
      Single.error<NutritionProtocolModel>(error)
    }
  }

  override fun saveProtocolConfig(config: NutritionProtocolConfigModel): Completable =
    realmStore.saveModel(config)

  /**
   * Saves the values of updatedProtocol as a new protocol rather than editing it in place. The new
   * protocol gets a fresh random id, a daily rule, a startDate at the start of today, createdAt
   * and updatedAt of now, and no endDate. Unlike createProtocolFromTarget, nothing here is checked
   * with targetError, so zero or missing main nutrients are not rejected.
   */
  override fun updateProtocol(updatedProtocol: NutritionProtocolModel): Single<NutritionProtocolModel> {
    val startDate = DateUtils.startOfDay(Date())
    val recurrenceRule = RecurrenceRuleParser(Recur.Frequency.DAILY, DateStartRecurrence(startDate), null)
    val newProtocol = NutritionProtocolModel(
      updatedProtocol.avgCalories,
      updatedProtocol.avgWeight,
      updatedProtocol.nutrients[Nutrient.CALCIUM],
      updatedProtocol.nutrients[Nutrient.CALORIES],
      updatedProtocol.nutrients[Nutrient.CARBOHYDRATE],
      cholesterol = updatedProtocol.nutrients[Nutrient.CHOLESTEROL],
      createdAt = Date(),
      endDate = null,
      fat = updatedProtocol.nutrients[Nutrient.FAT],
      fiber = updatedProtocol.nutrients[Nutrient.FIBER],
      iron = updatedProtocol.nutrients[Nutrient.IRON],
      potassium = updatedProtocol.nutrients[Nutrient.POTASSIUM],
      protein = updatedProtocol.nutrients[Nutrient.PROTEIN],
      recommendationFeedback = updatedProtocol.recommendationFeedback,
      rrule = recurrenceRule,
      sodium = updatedProtocol.nutrients[Nutrient.SODIUM],
      startDate = startDate,
      sugar = updatedProtocol.nutrients[Nutrient.SUGAR],
      updatedAt = Date(),
      nutritionProtocolId = UUID.randomUUID().toString(),
      vitaminA = updatedProtocol.nutrients[Nutrient.VITAMIN_A],
      vitaminC = updatedProtocol.nutrients[Nutrient.VITAMIN_C],
      weightChangeRate = updatedProtocol.weightChangeRate
    )

    // Built first but subscribed last in the chain below, so the new protocol is saved only after
    // the update, delete and config steps have completed.
    val saveProtocol = realmStore.saveModel(newProtocol)
      .andThen(SingleJust(newProtocol))

    // Update pass over all stored protocols, mapped with MappingFunction.NUTRITION_PROTOCOL_MODELS
    // and handed to ProtocolStreamFunction step 6.
    val updateOldProtocols = realmStore
      .QueryBuilder(false, NutritionProtocolEntity::class.java)
      .findAll()
      .map(MappingFunction.NUTRITION_PROTOCOL_MODELS)
      .flatMapCompletable(ProtocolStreamFunction(this, 6).resultAs())

    val deleteBuilder = com.calnolix.calnolix.realm.QueryBuilder(false, NutritionProtocolEntity::class.java)
    // Delete pass over protocols whose endDate is null, filtered with
    // MealMappingFunction.NUTRITION_PROTOCOL_DATE_FILTER, reduced to ids and handed to
    // ProtocolStreamFunction step 7.
    deleteBuilder.addQuery(EndDateNullQueryB)
    val deleteOldProtocols = deleteBuilder
      .findAll()
      .map(MealMappingFunction.NUTRITION_PROTOCOL_DATE_FILTER)
      .map(SelectorResultMapper.protocolIdMapper)
      .flatMapCompletable(ProtocolStreamFunction(this, 7).resultAs())

    // Reads the stored config through observeProtocolConfig and passes it, with updatedProtocol
    // and this repository, to the function that yields the config Completable. If the config read
    // fails, the chain stops before the new protocol is saved.
    val saveConfig = observeProtocolConfig().flatMapCompletable(com.contentful.java.cda.c_2(updatedProtocol, this).resultAs())

    return updateOldProtocols
      .andThen(deleteOldProtocols)
      .andThen(saveConfig)
      .andThen(saveProtocol)
  }

  /**
   * Checks for any problems in [nutrientValue]
   * @param nutrient [Nutrient] to check
   * @param nutrientValue of the [Nutrient] to check
   * @return error if any, null otherwise.
   */
  fun nutrientError(
    nutrient: Nutrient,
    nutrientValue: Double?
  ): NutritionProtocolError? = if (nutrientValue == null) {
    NutritionProtocolError.MissingNutrientError(nutrient)
  } else if (nutrientValue <= 0.0) {
    // Zero counts as invalid, not only negatives: 0.0 and -5.0 both give InvalidNutrientError, 0.1
    // passes, and null gives MissingNutrientError.
    NutritionProtocolError.InvalidNutrientError(nutrient)
  } else {
    null
  }

  /**
   * @return [NutritionProtocolError] if any due to properties from [target]
   */
  fun targetError(target: NutritionTargetModel): NutritionProtocolError? {
    // Calories, protein, carbohydrate and fat must each be present and above zero. They are
    // checked in that order and the first failure is kept. For example, calories 2000.0 with
    // protein missing and carbohydrate -10.0 gives MissingNutrientError(PROTEIN).
    val calories = target.nutrients[Nutrient.CALORIES]
    val protein = target.nutrients[Nutrient.PROTEIN]
    val carbs = target.nutrients[Nutrient.CARBOHYDRATE]
    val fat = target.nutrients[Nutrient.FAT]

    var nutrientError: NutritionProtocolError? =
      nutrientError(Nutrient.CALORIES, calories)
        ?: nutrientError(Nutrient.PROTEIN, protein)
        ?: nutrientError(Nutrient.CARBOHYDRATE, carbs)
        ?: nutrientError(Nutrient.FAT, fat)

    // Any other nutrient only has to be non-negative
    for ((nutrient, value) in target.nutrients) {
      // The loop walks only the keys present in target.nutrients, so an absent non-main nutrient
      // is never reported. One with value 0.0 passes, since only values below zero fail.
      val isMainNutrient = nutrient == Nutrient.CALORIES ||
        nutrient == Nutrient.PROTEIN ||
        nutrient == Nutrient.CARBOHYDRATE ||
        nutrient == Nutrient.FAT

      // The null check keeps the first error found, so a main-nutrient error always wins. Among
      // several negative other nutrients, the one met first in the map's iteration order is
      // reported. Protein 0.0 with sodium -1.0 yields InvalidNutrientError(PROTEIN).
      if (!isMainNutrient && value < 0.0 && nutrientError == null) {
        nutrientError = NutritionProtocolError.InvalidNutrientError(nutrient)
      }
    }

    return nutrientError
  }

  /**
   * Saves a protocol built from [nutritionTarget] that recurs weekly from the start of [weekday].
   */
  fun createWeeklyProtocol(
    weekday: Weekday,
    nutritionTarget: NutritionTargetModel
  ): Single<NutritionProtocolModel> {
    // The start is the start of the day that adjustToWeekDay gives for the current date and
    // weekday, and the weekly rule is anchored at that start.
    val startDate = DateUtils.startOfDay(Date().adjustToWeekDay(weekday))
    val recurrenceRule = RecurrenceRuleParser(Recur.Frequency.WEEKLY, DateStartRecurrence(startDate), null)
    val nutritionProtocol = NutritionProtocolMapper.mapFromTargetToModel(
      nutritionTarget,
      nutritionTarget.parentProtocol,
      recurrenceRule,
      startDate,
      null
    )
    // Emits the same model instance that was passed to saveModel, and only after the save
    // completes; a failed save fails the Single with no value.
    return realmStore
      .saveModel(nutritionProtocol)
      .andThen(Single.just(nutritionProtocol))
  }

  /**
   * Builds the weekday map from seven ValueHolders given in Monday to Sunday order. A holder whose
   * value is null adds no entry, so a day with no target is absent rather than mapped to null.
   * observeProtocolsByTarget would report such a map as MissingTargetsError for that day.
   */
  class TargetMapZipper : Function7<ValueHolder<NutritionTargetModel>, ValueHolder<NutritionTargetModel>, ValueHolder<NutritionTargetModel>, ValueHolder<NutritionTargetModel>, ValueHolder<NutritionTargetModel>, ValueHolder<NutritionTargetModel>, ValueHolder<NutritionTargetModel>, Map<Weekday, NutritionTargetModel>> {

    override fun apply(
      mondayTarget: ValueHolder<NutritionTargetModel>,
      tuesdayTarget: ValueHolder<NutritionTargetModel>,
      wednesdayTarget: ValueHolder<NutritionTargetModel>,
      thursdayTarget: ValueHolder<NutritionTargetModel>,
      fridayTarget: ValueHolder<NutritionTargetModel>,
      saturdayTarget: ValueHolder<NutritionTargetModel>,
      sundayTarget: ValueHolder<NutritionTargetModel>
    ): Map<Weekday, NutritionTargetModel> = mutableMapOf<Weekday, NutritionTargetModel>()
      .apply {
        mondayTarget.value?.let { put(Weekday.Monday, it) }
        tuesdayTarget.value?.let { put(Weekday.Tuesday, it) }
        wednesdayTarget.value?.let { put(Weekday.Wednesday, it) }
        thursdayTarget.value?.let { put(Weekday.Thursday, it) }
        fridayTarget.value?.let { put(Weekday.Friday, it) }
        saturdayTarget.value?.let { put(Weekday.Saturday, it) }
        sundayTarget.value?.let { put(Weekday.Sunday, it) }
      }
      .toMap()
  }

  /**
   * Always yields all seven days because every argument is a non-null protocol. The day each
   * protocol gets is fixed by its argument position alone.
   */
  class ProtocolMapZipper : Function7<NutritionProtocolModel, NutritionProtocolModel, NutritionProtocolModel, NutritionProtocolModel, NutritionProtocolModel, NutritionProtocolModel, NutritionProtocolModel, Map<Weekday, NutritionProtocolModel>> {

    override fun apply(
      mondayProtocol: NutritionProtocolModel,
      tuesdayProtocol: NutritionProtocolModel,
      wednesdayProtocol: NutritionProtocolModel,
      thursdayProtocol: NutritionProtocolModel,
      fridayProtocol: NutritionProtocolModel,
      saturdayProtocol: NutritionProtocolModel,
      sundayProtocol: NutritionProtocolModel
    ): Map<Weekday, NutritionProtocolModel> {
      return mapOf(
        Weekday.Monday to mondayProtocol,
        Weekday.Tuesday to tuesdayProtocol,
        Weekday.Wednesday to wednesdayProtocol,
        Weekday.Thursday to thursdayProtocol,
        Weekday.Friday to fridayProtocol,
        Weekday.Saturday to saturdayProtocol,
        Weekday.Sunday to sundayProtocol
      )
    }
  }

  /**
   * Expands the recurrence rule of each of [nutritionProtocols] over the day of [date] and returns the
   * target covering [date]. When none covers it, falls back to the first or the last protocol, spanning
   * the day on which the earliest protocol starts; null if there is no such day.
   */
  fun resolveTargetForDate(
    nutritionProtocols: List<NutritionProtocolModel>,
    date: Date
  ): NutritionTargetModel? {
    // Each protocol is expanded on its own over the day of date, and the resulting targets are
    // flattened in list order. The first target whose start-to-end range contains date wins, so
    // when two protocols cover the same day, the one earlier in nutritionProtocols is chosen.
    val matchingTarget = nutritionProtocols
      .map { protocol ->
        val start: DateTime = DateStartRecurrence(DateUtils.startOfDay(date))
        // The window runs from the start to the end of the day of date. Clearing isUtc makes the
        // later start.isUtc test take its else branch, so the collected dates carry no time zone.
        start.isUtc = false
        val end: DateTime = DateStartRecurrence(DateUtils.endOfDay(date))
        end.isUtc = false
        val rrule = protocol.rrule
        val frequency = protocol.rrule?.frequency
        val protocolCopy = protocol.copy()

        // A rule without an end is bounded by the protocol's end date
        if (protocolCopy.rrule?.weekStart == null && frequency != null) {
          // The rebuilt rule keeps the frequency and the rule's startDate and takes the protocol's
          // endDate as its end. A protocol with a null endDate gets a null end, like the rules the
          // write methods create.
          protocolCopy.rrule = RecurrenceRuleParser(
            frequency,
            rrule?.startDate,
            protocol.endDate?.let { DateStartRecurrence(it) }
          )
        }

        val rule = protocolCopy.rrule
        // A protocol with no rule produces no dates and so contributes no target.
        val ruleDates: List<net.fortuna.ical4j.model.Date> = if (rule == null) {
          emptyList()
        } else {
          // dates collects the occurrences that fall inside the day window and becomes ruleDates.
          val recur = rule.recur
          val value = Value.DATE_TIME
          val dates = DateList(value)
          if (start.isUtc) {
            dates.isUtc = true
          } else {
            dates.timeZone = null
          }

          val startCalendar = Dates.getCalendarInstance(start)
          // A minimalDaysInFirstWeek of 4 follows the ISO 8601 rule for week numbers. isLenient
          // lets fields overflow into the next unit, so a day-of-month of 32 in a 31-day month
          // becomes day 1 of the next month.
          startCalendar.minimalDaysInFirstWeek = 4
          startCalendar.firstDayOfWeek = recur.q
          startCalendar.isLenient = true
          startCalendar.time = start
          // seedCalendar is a fixed copy of the window start. The default BYMONTHDAY and BYDAY
          // steps below use its day of month and weekday, which are those of date, while calendar
          // moves on in the loop.
          val seedCalendar = startCalendar.clone() as Calendar

          // Without a count, seek to the last increment before the start
          var generate = true
          if (recur.d == null) {
            var nextCalendar: Calendar? = startCalendar.clone() as Calendar
            while (nextCalendar != null && nextCalendar.time.before(start)) {
              startCalendar.time = nextCalendar.time
              nextCalendar = recur.f(nextCalendar)
            }
            generate = nextCalendar != null
          }

          if (generate) {
            // invalidCandidates holds occurrences on or after the window start that fall outside
            // the window. When recur.b() is at least 1, generation stops once the sizes of dates
            // and invalidCandidates add up to it.
            val invalidCandidates = HashSet<net.fortuna.ical4j.model.Date>()
            var lastCandidate: net.fortuna.ical4j.model.Date? = null
            // Counts consecutive steps that produce no candidates and is reset whenever a step
            // yields any. When maxIncrementCount is positive, the loop stops once this count
            // passes it, so a rule whose filters never match does not loop on indefinitely.
            var noCandidateIncrementCount = 0
            var calendar: Calendar? = startCalendar
            while (calendar != null) {
              val candidateSeed = Dates.getInstance(calendar.time, value)
              val until = recur.c
              // Candidates are sorted before lastCandidate is set, so lastCandidate is the latest
              // occurrence of the previous step. Once it is past until or past the window end, the
              // loop stops before generating another step.
              if (until != null && lastCandidate != null && lastCandidate.after(until) ||
                lastCandidate != null && lastCandidate.after(end)
              ) {
                break
              }
              if (recur.b() >= 1) {
                val size = dates.size
                if (invalidCandidates.size + size >= recur.b()) {
                  break
                }
              }
              val isDateTime = candidateSeed is DateTime
              // Puts the seed, and below the candidate list, into the same form as dates: UTC, or
              // with no time zone.
              if (isDateTime) {
                if (dates.isUtc) {
                  (candidateSeed as DateTime).isUtc = true
                } else {
                  (candidateSeed as DateTime).timeZone = null
                }
              }
              val yearly = Recur.Frequency.YEARLY
              var candidates = DateList(value)
              if (isDateTime) {
                if ((candidateSeed as DateTime).isUtc) {
                  candidates.isUtc = true
                } else {
                  candidates.timeZone = null
                }
              }
              // The seed is the only starting candidate. Each BY rule present in recur.o then
              // replaces the list with its transform, in fixed order from BYMONTH down to
              // BYSETPOS, so BYSETPOS always selects from what the earlier rules left.
              candidates.add(candidateSeed)
              if (recur.o["BYMONTH"] != null) {
                candidates = recur.o["BYMONTH"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYMONTH processing: ", candidates, recur.a)
                }
              }
              if (recur.o["BYWEEKNO"] != null) {
                candidates = recur.o["BYWEEKNO"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYWEEKNO processing: ", candidates, recur.a)
                }
              }
              if (recur.o["BYYEARDAY"] != null) {
                candidates = recur.o["BYYEARDAY"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYYEARDAY processing: ", candidates, recur.a)
                }
              }
              if (recur.o["BYMONTHDAY"] != null) {
                candidates = recur.o["BYMONTHDAY"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYMONTHDAY processing: ", candidates, recur.a)
                }
              } else {
                // Applies when there is no BYMONTHDAY and the rule is MONTHLY, or YEARLY with
                // recur.k, recur.l and recur.i all empty. The candidates then go through a
                // BYMONTHDAY rule holding the seed's day of month, so for a date on the 15th that
                // rule holds 15.
                val recurFrequency = recur.b
                if (recurFrequency == Recur.Frequency.MONTHLY ||
                  recurFrequency == yearly && recur.k.isEmpty() && recur.l.isEmpty() && recur.i.isEmpty()
                ) {
                  val monthDays = NumberList(Int.MIN_VALUE, Int.MAX_VALUE, true)
                  monthDays.add(seedCalendar.get(Calendar.DAY_OF_MONTH))
                  candidates = ByMonthDayRule(monthDays, recur.b, bn.d_2.a(recur.p)).transform(candidates)
                }
              }
              if (recur.o["BYDAY"] != null) {
                candidates = recur.o["BYDAY"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYDAY processing: ", candidates, recur.a)
                }
              } else {
                val recurFrequency = recur.b
                // Applies when there is no BYDAY and the rule is WEEKLY, or YEARLY with recur.k
                // empty, recur.l non-empty and recur.j empty. The candidates then go through a
                // BYDAY rule holding the seed's weekday, so resolving a Wednesday passes a list
                // holding Wednesday.
                if (recurFrequency == Recur.Frequency.WEEKLY ||
                  recurFrequency == yearly && recur.k.isEmpty() && !recur.l.isEmpty() && recur.j.isEmpty()
                ) {
                  candidates = ByDayRule(
                    WeekDayList(WeekDay.getWeekDay(seedCalendar)),
                    recur.a(),
                    bn.d_2.a(recur.p)
                  ).transform(candidates)
                }
              }
              if (recur.o["BYHOUR"] != null) {
                candidates = recur.o["BYHOUR"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYHOUR processing: ", candidates, recur.a)
                }
              }
              if (recur.o["BYMINUTE"] != null) {
                candidates = recur.o["BYMINUTE"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYMINUTE processing: ", candidates, recur.a)
                }
              }
              if (recur.o["BYSECOND"] != null) {
                candidates = recur.o["BYSECOND"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after BYSECOND processing: ", candidates, recur.a)
                }
              }
              if (recur.o["BYSETPOS"] != null) {
                candidates = recur.o["BYSETPOS"]!!.a(candidates)
                if (recur.a.a()) {
                  RecurrenceLog.debug("Dates after SETPOS processing: ", candidates, recur.a)
                }
              }
              // Candidates before the window start are dropped without being counted. Those inside
              // the window go to dates unless they are past until, and those after the window end
              // go to invalidCandidates. For a window on day D, a candidate at the start of D is
              // added to dates, while one at the start of D plus one is recorded as invalid and,
              // as lastCandidate, ends the loop on the next pass.
              if (!candidates.isEmpty()) {
                Collections.sort(candidates)
                val iterator = candidates.iterator()
                while (iterator.hasNext()) {
                  val candidate = iterator.next()
                  lastCandidate = candidate
                  if (!candidate.before(start)) {
                    if (!candidate.before(start) && !candidate.after(end)) {
                      if (recur.b() >= 1) {
                        val size = dates.size
                        if (invalidCandidates.size + size >= recur.b()) {
                          break
                        }
                      }
                      if (!candidate.before(start) && !candidate.after(end)) {
                        val untilDate = recur.c
                        if (untilDate != null && candidate.after(untilDate)) {
                          continue
                        }
                        dates.add(candidate)
                      }
                      continue
                    }
                    invalidCandidates.add(candidate)
                  }
                }
                noCandidateIncrementCount = 0
              } else {
                noCandidateIncrementCount++
                val maxIncrementCount = net.fortuna.ical4j.model.a_2.t
                if (maxIncrementCount > 0 && noCandidateIncrementCount > maxIncrementCount) {
                  break
                }
              }
              // The loop also ends when recur.f returns null.
              calendar = recur.f(calendar)
            }
            // dates is sorted so ruleDates come out in time order.
            Collections.sort(dates)
          }
          dates
        }

        // Each occurrence becomes a target covering its whole day and carrying protocolCopy with
        // its nutrients.
        ruleDates.map { ruleDate ->
          val targetStart = DateUtils.startOfDay(ruleDate)
          val targetEnd = DateUtils.endOfDay(ruleDate)
          NutritionTargetModel(targetEnd, protocolCopy.nutrients, protocolCopy, targetStart)
        }
      }
      .flatten()
      .filter { target ->
        date in (target.startDate ?: Date())..(target.endDate ?: Date())
      }
      .firstOrNull()

    // The earliest protocol is ranked by startDate, else createdAt, else the current time.
    // minByOrNull keeps the first of equal keys and gives null for an empty list, which leaves
    // earliestStart null and returns null below.
    val earliestProtocol = nutritionProtocols.minByOrNull { protocol ->
      protocol.startDate ?: protocol.createdAt ?: Date()
    }
    // earliestStart can still be null when the earliest protocol has neither startDate nor
    // createdAt, even though it was ranked with the current time.
    val earliestStart = earliestProtocol?.startDate ?: earliestProtocol?.createdAt

    var target = matchingTarget
    if (target == null) {
      if (earliestStart == null) {
        return null
      }
      // With no covering occurrence, a date at or before the earliest start gets the first listed
      // protocol and any later date gets the last. Both fallbacks span the earliest start's day,
      // not the day of date. With protocols listed as starting day 10 then day 20, an uncovered
      // day 5 gets the day-10 protocol and an uncovered day 25 gets the day-20 protocol, each
      // spanning day 10.
      if (date <= earliestStart && nutritionProtocols.firstOrNull() != null) {
        target = NutritionTargetModel(
          nutritionProtocols.first(),
          DateUtils.startOfDay(earliestStart),
          DateUtils.endOfDay(earliestStart)
        )
      } else if (nutritionProtocols.lastOrNull() != null) {
        target = NutritionTargetModel(
          nutritionProtocols.last(),
          DateUtils.startOfDay(earliestStart),
          DateUtils.endOfDay(earliestStart)
        )
      }
    }
    return target
  }

  object UpdatedBeforeQuery : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    /**
     * endOfDay is computed on each invoke, not when the object is created, so the cutoff moves
     * with the current day.
     */
    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      // updatedAt < end of today
      val date = DateUtils.endOfDay(Date())
      query.lessThan("updatedAt", date)
    }
  }

  /**
   * Oldest startDate first; used by fetchTargetForDate.
   */
  object StartDateAscQuery : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.sort("startDate", Sort.ASCENDING)
    }
  }

  /**
   * Same ascending startDate sort as StartDateAscQuery; used by observeTargetForDate.
   */
  object StartDateAscQueryAlt : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.sort("startDate", Sort.ASCENDING)
    }
  }

  /**
   * Descending, unlike the other startDate sorts here, so findFirst in observeCurrentProtocol
   * returns the latest-starting protocol.
   */
  object StartDateSortQuery : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.sort("startDate", Sort.DESCENDING)
    }
  }

  /**
   * Keeps only protocols with no endDate; used by fetchTargetForDay before its sort.
   */
  object EndDateFilterQuery : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.isNull("endDate")
    }
  }

  /**
   * Ascending startDate sort applied after EndDateFilterQuery in fetchTargetForDay.
   */
  object StartDateSortQueryAlt : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.sort("startDate", Sort.ASCENDING)
    }
  }

  /**
   * Null-endDate filter for the delete pass of createProtocolFromTarget.
   */
  object EndDateNullQueryAlt : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.isNull("endDate")
    }
  }

  /**
   * Null-endDate filter for the delete pass of observeProtocolsByTarget.
   */
  object EndDateNullQuery : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.isNull("endDate")
    }
  }

  /**
   * Null-endDate filter for the delete pass of updateProtocol.
   */
  object EndDateNullQueryB : (RealmQuery<NutritionProtocolEntity>) -> Unit {

    override fun invoke(query: RealmQuery<NutritionProtocolEntity>) {
      query.isNull("endDate")
    }
  }
}
