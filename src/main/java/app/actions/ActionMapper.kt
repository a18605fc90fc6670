package app.actions

import app.data.repository.RealmLogRepository
import app.meal.kind.MealType
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

/**
 * Log steps that take the day's latest loggedAt: kind 0 logs a meal as a new meal entry of the
 * given meal type and hands the saved entry on; kind 1 saves a food entry into a log section.
 */
class ActionMapper private constructor(
    private val kind: Int, private val model: Any, private val target: Any, private val repository: RealmLogRepository
) : Function<Any?, Any?> {

    constructor(meal: MealModel, mealType: MealType, repository: RealmLogRepository) : this(0, meal, mealType, repository)
    constructor(logSection: LogSectionModel, foodEntry: FoodEntryModel, repository: RealmLogRepository) : this(1, foodEntry, logSection, repository)

    override fun apply(t: Any?): Any? {
        val loggedAt = t as Date
        return when (kind) {
            0 -> {
                val entry = MealEntryMapper.mapFromBaseToModel(model as MealModel)!!
                    .copy(loggedAt = loggedAt, mealType = target as MealType)
                repository.realmStore.saveModel(entry).andThen(Single.just(entry))
            }
            else -> repository.realmStore.saveModel(
                (model as FoodEntryModel).copy(loggedAt = loggedAt, mealType = (target as LogSectionModel).mealType)
            )
        }
    }
}
