/*
 * Packs ten stream mapping functions into one RxJava Function type, each companion instance fixing
 * the index that picks its branch in apply. Input arrives as Any? and is cast to the type that
 * branch expects, so using an instance on the wrong stream fails with ClassCastException.
 */
package app.location2

import app.api.ValueHolder
import app.config.BaseConfig
import app.dates.DateUtils
import app.util.toEpochDay
import com.calnolix.codegen.models.MealSearchResult
import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity
import com.calnolix.calnolix.models.foodEntry.FoodEntryMapper
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Shared mapping functions; the instance's index selects which mapping is applied.
 */
class SelectorResultMapper(private val index: Int) : Function<Any?, Any?> {

    /**
     * Any index above 8 falls to the last branch, which keeps the first weight entry per calendar
     * day: entries at 08:00 and 20:00 on one day leave only whichever comes first, and entries
     * without loggedAt share one null key.
     */
    override fun apply(it: Any?): Any? = when (index) {
        0 -> {
            // Only TrialConfig errors are kept, in the pair's second slot; any other error becomes
            // a pair of two nulls.
            val e = it as Throwable
            if (e is BaseConfig.TrialConfig) {
                SingleJust(Pair<Throwable?, Throwable?>(null, e))
            } else {
                SingleJust(Pair<Throwable?, Throwable?>(null, null))
            }
        }
        // Spreads the list so each meal entry is emitted as its own item.
        1 -> Observable.fromArray(*(it as List<MealEntryModel>).toTypedArray())
        // Ignores its input and always yields an empty list.
        2 -> Single.just(emptyList<Any>())
        3 -> (it as NutritionProtocolModel).copy(
            it.avgCalories,
            it.avgWeight
        )
        4 -> (it as List<FoodEntryEntity>).mapNotNull { e -> FoodEntryMapper.mapFromEntityToModel(e) }
        // Takes the last entry's loggedAt; an empty list or a null loggedAt both give
        // ValueHolder(null).
        5 -> ((it as List<MealEntryModel>).lastOrNull()?.loggedAt?.let {
            ValueHolder(it)
        } ?: ValueHolder(null))
        6 -> (it as List<MealSearchResult>).mapNotNull { result ->
            MealSearchResultMapper.mapFromJsonToModel(result)
        }
        7 -> (it as List<NutritionProtocolEntity>).map { protocol -> protocol.nutritionProtocolId }
        // Same mapping as index 6, dropping results the mapper returns null for.
        8 -> (it as List<MealSearchResult>).mapNotNull { result ->
            MealSearchResultMapper.mapFromJsonToModel(result)
        }
        else -> (it as List<WeightEntryModel>).distinctBy { entry ->
            entry.loggedAt?.let { loggedAt -> DateUtils.startOfDay(loggedAt) }?.let { day -> day.toEpochDay() }
        }
    }

    companion object {
        val errorToResult = SelectorResultMapper(0)

        val mealEntriesToArray = SelectorResultMapper(1)

        val emptyListOnError = SelectorResultMapper(2)

        val protocolCopier = SelectorResultMapper(3)

        val foodEntryMapper = SelectorResultMapper(4)

        val lastLoggedAtMapper = SelectorResultMapper(5)

        val mealSearchResultMapper = SelectorResultMapper(6)

        val protocolIdMapper = SelectorResultMapper(7)

        val mealSearchResultListMapper = SelectorResultMapper(8)

        val distinctWeightsByDate = SelectorResultMapper(9)
    }
}
