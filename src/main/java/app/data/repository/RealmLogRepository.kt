/*
 * Reads and writes one calendar day's log in a Realm store: log sections, meals, meal entries,
 * food entries and exercise entries. Each read builds a QueryBuilder limited to a day or day range
 * and sorted by loggedAt, then maps entities to models and drops any that the mapper returns as
 * null. The paired methods differ in delivery: observe* run findAll once and return a Single,
 * while load* use asFlowable and return an Observable. Day reads of meals, meal entries and food
 * entries first fetch the active sections and keep only rows whose mealType matches a section
 * label. Add methods chain off getLastLoggedAt, which finds the day's latest loggedAt across four
 * entry kinds.
 */
package app.data.repository

import app.actions.ActionMapper
import app.dates.DateUtils
import app.injection.RealmInjectable
import app.meal.kind.MealType
import app.model.AppName
import app.nutrition.Nutrient
import app.util2.scaleAmounts
import app.nutrition.servings.ServingCalculator
import app.search2.LogEntryFunction
import com.calnolix.calnolix.models.exercise.ExerciseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryMapper
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity
import com.calnolix.calnolix.models.foodEntry.FoodEntryMapper
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionEntity
import com.calnolix.calnolix.models.logSection.LogSectionMapper
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealEntity
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.mealEntry.MealEntryEntity
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.serving.ServingModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleZipIterable
import io.realm.Case
import io.realm.a1_2
import java.util.Date
import java.util.Optional
import java.util.UUID
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.search.resultAs

class RealmLogRepository : RealmInjectable(), LogRepository {

	/**
	 * Keeps sections whose sectionType is meal or activity and whose isActive is true, ordered by
	 * sectionNumber. The result is one snapshot of models, with null mappings dropped.
	 */
	override fun observeLogSections(): Single<List<LogSectionModel>> {
		return com.calnolix.calnolix.realm.QueryBuilder<LogSectionEntity>(false, LogSectionEntity::class.java).apply {
			addQuery {
				equalTo("sectionType", "meal")
				or()
				equalTo("sectionType", "activity")
			}
			addQuery {
				equalTo("isActive", true)
			}
			addQuery {
				sort("sectionNumber")
			}
		}.findAll()
			.flatMap { entities ->
				SingleJust(entities.mapNotNull { LogSectionMapper.mapFromEntityToModel(it) })
			}
	}

	/**
	 * Uses the same conditions as observeLogSections but goes through asFlowable. The load* meal,
	 * meal-entry and food-entry reads rebuild their meal-type filter from each list this emits.
	 */
	override fun loadLogSections(): Observable<List<LogSectionModel>> {
		return com.calnolix.calnolix.realm.QueryBuilder<LogSectionEntity>(false, LogSectionEntity::class.java).apply {
			addQuery {
				equalTo("sectionType", "meal")
				or()
				equalTo("sectionType", "activity")
			}
			addQuery {
				equalTo("isActive", true)
			}
			addQuery {
				sort("sectionNumber")
			}
		}.asFlowable()
			.flatMap { entities ->
				Observable.just(entities.mapNotNull { LogSectionMapper.mapFromEntityToModel(it) })
			}
	}

	/**
	 * Saves all the given sections in one saveModels call. Nothing here sets sectionType or
	 * isActive, so a saved section only shows up in the reads above if it already passes those
	 * conditions.
	 */
	override fun saveLogSections(logSections: List<LogSectionModel>): Completable {
		return realmStore.saveModels(logSections)
	}

	override fun observeExerciseEntries(date: Date): Single<List<ExerciseEntryModel>> {
		// startOfDay and endOfDay bound the calendar day that holds date. A morning timestamp and
		// an evening timestamp on the same day therefore select the same entries.
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		return com.calnolix.calnolix.realm.QueryBuilder<ExerciseEntryEntity>(false, ExerciseEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		}.findAll()
			.map { entities -> entities.mapNotNull { ExerciseEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Streaming version of observeExerciseEntries. Exercise entries are matched on loggedAt alone,
	 * with no section or meal-type filter.
	 */
	override fun loadExerciseEntries(date: Date): Observable<List<ExerciseEntryModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		return com.calnolix.calnolix.realm.QueryBuilder<ExerciseEntryEntity>(false, ExerciseEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		}.asFlowable()
			.map { entities -> entities.mapNotNull { ExerciseEntryMapper.mapFromEntityToModel(it) } }
	}

	override fun loadMeals(date: Date): Observable<List<MealModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		// The section list drives the filter: each list that loadLogSections emits produces a new
		// meal query for the day.
		val mealSections = loadLogSections()
		// Kept as a function rather than a single builder, so each section emission starts from a
		// fresh builder that holds only the date range and not a filter added for an earlier
		// emission.
		val query = { com.calnolix.calnolix.realm.QueryBuilder<MealEntity>(false, MealEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		} }
		// The meal-type filter is added to a fresh query inside the first step, which runs
		// before the second step executes that query. Swapping the two steps would return meals of
		// every type.
		return mealSections
			.flatMap { logSections ->
				val sectionQuery = query()
				sectionQuery.filterByMealType("mealType", logSections)
				Observable.just(sectionQuery)
			}
			.flatMap { sectionQuery -> sectionQuery.asFlowable() }
			.map { entities -> entities.mapNotNull { MealMapper.mapFromEntityToModel(it) } }
	}

	override fun observeMeals(date: Date): Single<List<MealModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		// Single-shot version of loadMeals. Sections are read once, the filter is added to a fresh
		// builder, and then the filtered query runs once with findAll.
		val mealSections = observeLogSections()
		val query = { com.calnolix.calnolix.realm.QueryBuilder<MealEntity>(false, MealEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		} }
		// fenraNexFilter emits the filtered builder, not results. The flatMap below is what runs
		// it.
		val fenraNexFilter = mealSections.flatMap { logSections ->
			val sectionQuery = query()
			sectionQuery.filterByMealType("mealType", logSections)
			SingleJust(sectionQuery)
		}
		return fenraNexFilter.flatMap { sectionQuery -> sectionQuery.findAll() }
			.map { entities -> entities.mapNotNull { MealMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Filters by the mealType label of the one given section instead of by all active sections.
	 * The section list is not read here.
	 */
	override fun observeMealsInSection(date: Date, logSection: LogSectionModel): Single<List<MealModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		return com.calnolix.calnolix.realm.QueryBuilder<MealEntity>(false, MealEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
			filterByMealType("mealType", listOf(logSection))
		}.findAll()
			.map { entities -> entities.mapNotNull { MealMapper.mapFromEntityToModel(it) } }
	}

	// Restricts the query to entries whose meal type matches one of the given sections
	fun <T : a1_2> RealmStore.QueryBuilder<T>.filterByMealType(fieldName: String, logSections: List<LogSectionModel>) {
		// Sections with a null mealType or a null label are dropped. For example, sections
		// labelled Breakfast and Lunch plus one with no mealType give the array [Breakfast,
		// Lunch]. Case.INSENSITIVE lets a stored value breakfast match the label Breakfast.
		val mappedMealTypes = logSections.mapNotNull { it.mealType?.label }.toTypedArray()
		addQuery {
			`in`(fieldName, mappedMealTypes, Case.INSENSITIVE)
		}
	}

	/**
	 * Applies the same steps as observeMeals to meal entries: one read of the sections, then one
	 * filtered query for the day.
	 */
	override fun observeMealEntries(date: Date): Single<List<MealEntryModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		val mealSections = observeLogSections()
		val query = { com.calnolix.calnolix.realm.QueryBuilder<MealEntryEntity>(false, MealEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		} }
		val fenraNexFilter = mealSections.flatMap { logSections ->
			val sectionQuery = query()
			sectionQuery.filterByMealType("mealType", logSections)
			SingleJust(sectionQuery)
		}
		return fenraNexFilter.flatMap { sectionQuery -> sectionQuery.findAll() }
			.map { entities -> entities.mapNotNull { MealEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Streaming meal-entry read. As in loadMeals, the filter goes into a fresh builder before
	 * asFlowable runs it, and each section emission builds and runs a new filtered query.
	 */
	override fun loadMealEntries(date: Date): Observable<List<MealEntryModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		val mealSections = loadLogSections()
		val query = { com.calnolix.calnolix.realm.QueryBuilder<MealEntryEntity>(false, MealEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		} }
		return mealSections
			.flatMap { logSections ->
				val sectionQuery = query()
				sectionQuery.filterByMealType("mealType", logSections)
				Observable.just(sectionQuery)
			}
			.flatMap { sectionQuery -> sectionQuery.asFlowable() }
			.map { entities -> entities.mapNotNull { MealEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Limited to the one given section's meal type; the active-section list plays no part.
	 */
	override fun observeMealEntriesInSection(date: Date, logSection: LogSectionModel): Single<List<MealEntryModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		return com.calnolix.calnolix.realm.QueryBuilder<MealEntryEntity>(false, MealEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
			filterByMealType("mealType", listOf(logSection))
		}.findAll()
			.map { entities -> entities.mapNotNull { MealEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * query is given the RealmStore.QueryBuilder type, which is the receiver type that
	 * filterByMealType extends. Otherwise this follows the same streaming steps as
	 * loadMealEntries.
	 */
	override fun loadFoodEntries(date: Date): Observable<List<FoodEntryModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		val mealSections = loadLogSections()
		val query: () -> RealmStore.QueryBuilder<FoodEntryEntity> = { com.calnolix.calnolix.realm.QueryBuilder<FoodEntryEntity>(false, FoodEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		} }
		return mealSections
			.flatMap { logSections ->
				val sectionQuery = query()
				sectionQuery.filterByMealType("mealType", logSections)
				Observable.just(sectionQuery)
			}
			.flatMap { sectionQuery -> sectionQuery.asFlowable() }
			.map { entities -> entities.mapNotNull { FoodEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Single-shot food-entry read for the day, filtered by the meal types of the active sections.
	 */
	override fun observeFoodEntries(date: Date): Single<List<FoodEntryModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		val mealSections = observeLogSections()
		val query = { com.calnolix.calnolix.realm.QueryBuilder<FoodEntryEntity>(false, FoodEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		} }
		val fenraNexFilter = mealSections.flatMap { logSections ->
			val sectionQuery = query()
			sectionQuery.filterByMealType("mealType", logSections)
			SingleJust(sectionQuery)
		}
		return fenraNexFilter.flatMap { sectionQuery -> sectionQuery.findAll() }
			.map { entities -> entities.mapNotNull { FoodEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Limited to the one given section's meal type, with the same day bounds as the other section
	 * reads.
	 */
	override fun observeFoodEntriesInSection(date: Date, logSection: LogSectionModel): Single<List<FoodEntryModel>> {
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		return com.calnolix.calnolix.realm.QueryBuilder<FoodEntryEntity>(false, FoodEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
			filterByMealType("mealType", listOf(logSection))
		}.findAll()
			.map { entities -> entities.mapNotNull { FoodEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * No section filter applies, so every food entry in the range counts. Both ends widen to whole
	 * days: passing the same date twice gives exactly one full day, which is how getLastLoggedAt
	 * calls it.
	 */
	override fun observeFoodEntriesInRange(startDate: Date, endDate: Date): Single<List<FoodEntryModel>> {
		return com.calnolix.calnolix.realm.QueryBuilder<FoodEntryEntity>(false, FoodEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", DateUtils.startOfDay(startDate), DateUtils.endOfDay(endDate))
				sort("loggedAt")
			}
		}.findAll()
			.map { entities -> entities.mapNotNull { FoodEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Unfiltered by section, like observeFoodEntriesInRange. Both ends widen to whole days.
	 */
	override fun observeMealEntriesInRange(startDate: Date, endDate: Date): Single<List<MealEntryModel>> {
		return com.calnolix.calnolix.realm.QueryBuilder<MealEntryEntity>(false, MealEntryEntity::class.java).apply {
			addQuery {
				between("loggedAt", DateUtils.startOfDay(startDate), DateUtils.endOfDay(endDate))
				sort("loggedAt")
			}
		}.findAll()
			.map { entities -> entities.mapNotNull { MealEntryMapper.mapFromEntityToModel(it) } }
	}

	/**
	 * Matches on mealEntryId equal to the argument and compares no name field. An id that matches
	 * nothing gives an empty list.
	 */
	override fun observeMealEntriesByName(mealEntryId: String): Single<List<MealEntryModel>> {
		val query = com.calnolix.calnolix.realm.QueryBuilder<MealEntryEntity>(false, MealEntryEntity::class.java).apply {
			addQuery {
				equalTo("mealEntryId", mealEntryId)
			}
		}
		// SingleMap wraps findAll directly and maps entities to models, dropping null mappings.
		return SingleMap(query.findAll()) { entities -> entities.mapNotNull { MealEntryMapper.mapFromEntityToModel(it) } }
	}

	override fun setMealCompleted(meal: MealModel, logDate: Date, value: Boolean): Completable {
		// When value is true, the meal is saved with loggedAt set to logDate and nothing else
		// changed. When it is false, the day's latest loggedAt is computed first and passed to the
		// completable built from meal and this repository.
		return if (value) {
			realmStore.saveModel(meal.copy(loggedAt = logDate))
		} else {
			getLastLoggedAt(logDate).flatMapCompletable(com.contentful.java.cda.c_2(meal, this).resultAs())
		}
	}

	/**
	 * Matches by mealId alone before toCompletable; no date or section condition is added.
	 */
	override fun deleteMeal(meal: MealModel): Completable {
		return com.calnolix.calnolix.realm.QueryBuilder<MealEntity>(false, MealEntity::class.java).apply {
			addQuery {
				equalTo("mealId", meal.mealId)
			}
		}.toCompletable()
	}

	override fun updateFoodEntry(foodEntry: FoodEntryModel, food: FoodModel, selectedServing: ServingModel, quantity: Double): Completable {
		// buildComponents yields scalingFactor, numberOfUnits and quantity for this serving and
		// quantity. Every nutrient of the serving is scaled by the same scalingFactor, so the
		// stored amounts follow the chosen portion, not the serving's base amounts.
		val components = ServingCalculator.buildComponents(selectedServing, quantity, true)
		val adjustedNutrients = selectedServing.nutrients.scaleAmounts(components.scalingFactor)
		// The constructor arguments are positional, so their order must match FoodEntryModel
		// exactly. Neighbouring nutrient values share one type, so a swap would still compile but
		// store values in the wrong fields. The description text is built from the scaled
		// calories, and a new Date() is stamped in.
		val foodEntry = FoodEntryModel(
			adjustedNutrients[Nutrient.CALCIUM],
			adjustedNutrients[Nutrient.CALORIES],
			adjustedNutrients[Nutrient.CARBOHYDRATE],
			adjustedNutrients[Nutrient.CHOLESTEROL],
			foodEntry.createdAt,
			adjustedNutrients[Nutrient.FAT],
			adjustedNutrients[Nutrient.FIBER],
			ServingCalculator.describeComponents(
				ServingCalculator.DescriptionComponents(
					selectedServing.servingDescription,
					selectedServing.measurementDescription,
					quantity,
					adjustedNutrients[Nutrient.CALORIES],
					food.foodType
				)
			),
			food.foodName,
			food.foodId,
			foodEntry.foodEntryId,
			adjustedNutrients[Nutrient.IRON],
			selectedServing.isCalnoLixUnitMetricServing,
			foodEntry.loggedAt,
			foodEntry.mealType,
			adjustedNutrients[Nutrient.MONOUNSATURATED_FAT],
			components.numberOfUnits,
			adjustedNutrients[Nutrient.POLYUNSATURATED_FAT],
			adjustedNutrients[Nutrient.POTASSIUM],
			adjustedNutrients[Nutrient.PROTEIN],
			components.quantity,
			adjustedNutrients[Nutrient.SATURATED_FAT],
			selectedServing.servingId,
			adjustedNutrients[Nutrient.SODIUM],
			adjustedNutrients[Nutrient.SUGAR],
			adjustedNutrients[Nutrient.TRANS_FAT],
			Date(),
			adjustedNutrients[Nutrient.VITAMIN_A],
			adjustedNutrients[Nutrient.VITAMIN_C]
		)
		// Stored through saveModel, the same path used by updateMealEntry and updateExerciseEntry.
		return realmStore.saveModel(foodEntry)
	}

	/**
	 * Matches on foodEntryId alone before toCompletable.
	 */
	override fun deleteFoodEntry(foodEntry: FoodEntryModel): Completable {
		return com.calnolix.calnolix.realm.QueryBuilder<FoodEntryEntity>(false, FoodEntryEntity::class.java).apply {
			addQuery {
				equalTo("foodEntryId", foodEntry.foodEntryId)
			}
		}.toCompletable()
	}

	/**
	 * Matches on mealEntryId alone before toCompletable.
	 */
	override fun deleteMealEntry(mealEntry: MealEntryModel): Completable {
		return com.calnolix.calnolix.realm.QueryBuilder<MealEntryEntity>(false, MealEntryEntity::class.java).apply {
			addQuery {
				equalTo("mealEntryId", mealEntry.mealEntryId)
			}
		}.toCompletable()
	}

	override fun addMeal(meal: MealModel, logSection: LogSectionModel, logDate: Date): Completable {
		// Each item gets a fresh random UUID, so the logged copy shares no item ids with the
		// source meal. A null mealItems becomes an empty list through orEmpty below.
		val mealItems = meal.mealItems
			?.map { mealItem -> mealItem.copy(mealItemId = UUID.randomUUID().toString()) }
		// LogEntryFunction receives the day's latest loggedAt from getLastLoggedAt, together with
		// the section, the meal and the re-keyed items.
		return getLastLoggedAt(logDate).flatMapCompletable(LogEntryFunction(logSection, meal, mealItems.orEmpty(), this).resultAs())
	}

	override fun addExerciseEntry(exercise: ExerciseModel, amount: Int?, calories: Double, logDate: Date): Single<ExerciseEntryModel> {
		// A null exerciseType falls back to Other, and the id is a random UUID. The same instance
		// is emitted only after saveModel completes, so the caller gets the generated id. If
		// saving fails, the Single fails and nothing is emitted.
		return ExerciseEntryModel(
			calories,
			Date(),
			amount,
			exercise.exerciseId,
			exercise.exerciseType ?: "Other",
			logDate,
			AppName.DefaultAppName.DEFAULT,
			null,
			Date(),
			UUID.randomUUID().toString()
		).let { exerciseEntry ->
			realmStore.saveModel(exerciseEntry)
				.andThen(SingleJust(exerciseEntry))
		}
	}

	/**
	 * Same steps as addMeal: the items are re-keyed with new UUIDs, and the day's latest loggedAt
	 * feeds LogEntryFunction.
	 */
	override fun addMealEntry(mealEntry: MealEntryModel, logSection: LogSectionModel, logDate: Date): Completable {
		val mealItems = mealEntry.mealItems
			?.map { mealItem -> mealItem.copy(mealItemId = UUID.randomUUID().toString()) }
		return getLastLoggedAt(logDate).flatMapCompletable(LogEntryFunction(logSection, mealEntry, mealItems.orEmpty(), this).resultAs())
	}

	/**
	 * SingleFlatMap feeds the day's latest loggedAt into the Single that ActionMapper builds from
	 * meal, mealType and this repository.
	 */
	override fun createMealEntry(meal: MealModel, mealType: MealType, logDate: Date): Single<MealEntryModel> {
		return SingleFlatMap(getLastLoggedAt(logDate), ActionMapper(meal, mealType, this).resultAs())
	}

	/**
	 * Uses the same latest-loggedAt step as the other adds, passed to an ActionMapper built from
	 * the section, the food entry and this repository.
	 */
	override fun addFoodEntry(foodEntry: FoodEntryModel, logSection: LogSectionModel, logDate: Date): Completable {
		return getLastLoggedAt(logDate).flatMapCompletable(ActionMapper(logSection, foodEntry, this).resultAs())
	}

	/**
	 * Saved as given. Unlike setMealCompleted, loggedAt is not changed here.
	 */
	override fun updateMealEntry(mealEntry: MealEntryModel): Completable {
		return realmStore.saveModel(mealEntry)
	}

	override fun updateExerciseEntry(exerciseEntry: ExerciseEntryModel): Completable {
		return realmStore.saveModel(exerciseEntry)
	}

	/**
	 * Matches on exerciseEntryId alone before toCompletable.
	 */
	override fun deleteExerciseEntry(exerciseEntry: ExerciseEntryModel): Completable {
		return com.calnolix.calnolix.realm.QueryBuilder<ExerciseEntryEntity>(false, ExerciseEntryEntity::class.java).apply {
			addQuery { equalTo("exerciseEntryId", exerciseEntry.exerciseEntryId) }
		}.toCompletable()
	}

	/**
	 * Matches on logSectionId alone before toCompletable.
	 */
	override fun deleteLogSection(logSection: LogSectionModel): Completable {
		return com.calnolix.calnolix.realm.QueryBuilder<LogSectionEntity>(false, LogSectionEntity::class.java).apply {
			addQuery { equalTo("logSectionId", logSection.logSectionId) }
		}.toCompletable()
	}

	// Combines the last loggedAt of the meals, meal entries, food entries and exercise entries of the given day.
	fun getLastLoggedAt(date: Date): Single<Date> {
		// Every source query sorts ascending by loggedAt, so lastOrNull picks each kind's latest
		// time that day.
		val startDate = DateUtils.startOfDay(date)
		val endDate = DateUtils.endOfDay(date)
		// This meal query is written inline and carries no meal-type filter, so meals of every
		// type count, including those in inactive sections.
		val mealModels = com.calnolix.calnolix.realm.QueryBuilder<MealEntity>(false, MealEntity::class.java).apply {
			addQuery {
				between("loggedAt", startDate, endDate)
				sort("loggedAt")
			}
		}.findAll()
			.map { entities -> entities.mapNotNull { MealMapper.mapFromEntityToModel(it) } }
		// startOfDay and endOfDay of the same date narrow these range reads to a single day.
		val mealEntryModels = observeMealEntriesInRange(DateUtils.startOfDay(date), DateUtils.endOfDay(date))
		val foodEntryModels = observeFoodEntriesInRange(DateUtils.startOfDay(date), DateUtils.endOfDay(date))
		val exerciseEntryModels = observeExerciseEntries(date)
		// An empty day yields Optional.empty, because RxJava Singles cannot emit null. Each source
		// keeps its position in the list: meals, meal entries, food entries, exercises.
		val sources = listOf(
			mealModels.map { Optional.ofNullable(it.lastOrNull()?.loggedAt) },
			mealEntryModels.map { Optional.ofNullable(it.lastOrNull()?.loggedAt) },
			foodEntryModels.map { Optional.ofNullable(it.lastOrNull()?.loggedAt) },
			exerciseEntryModels.map { Optional.ofNullable(it.lastOrNull()?.loggedAt) }
		)
		// SingleZipIterable subscribes to all four sources and calls the combining function only
		// after every one has succeeded. If any source fails, the resulting Single fails.
		return SingleZipIterable<Optional<Date>, Date>(sources, com.contentful.java.cda.c_2(this, date) as io.reactivex.rxjava3.functions.Function<Array<Any>, Date>)
	}
}
