/*
 * RxJava mapping function whose mode, fixed in each shared companion instance, picks one of ten
 * conversions. It can wrap a location into a list-and-error pair, spread meals into an Observable,
 * or replace an error with a Single of an empty list. It also wraps optional values in ValueHolder
 * and maps API or entity lists to models. The return type is Any, so each caller must cast the
 * result to the shape its mode produces. Input of the wrong type throws ClassCastException.
 */
package app.location2

import app.api.ValueHolder
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import com.calnolix.codegen.models.MealSearchResult
import com.calnolix.codegen.models.MenuItem
import com.calnolix.calnolix.models.food.FoodEntity
import com.calnolix.calnolix.models.food.FoodMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultMapper
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.weightEntry.WeightEntryEntity
import com.calnolix.calnolix.models.weightEntry.WeightEntryMapper
import java.util.Date
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Mapping function shared by several streams; [mode] picks the mapping.
 */
class ResultMapper(private val mode: Int) :
    Function<Any, Any> {

    /**
     * Each constant's number must match a branch below. Mode 9, and any number not listed, falls
     * through to the weight-entry mapping.
     */
    companion object {
        val LOCATION_PAIR = ResultMapper(0)
        val MEALS_TO_OBSERVABLE = ResultMapper(1)
        val ERROR_TO_EMPTY_LIST = ResultMapper(2)
        val LOCATION_TO_OPTIONAL = ResultMapper(3)
        val LAST_MEAL_DATE_OPTIONAL= ResultMapper(4)
        val MEAL_SEARCH_RESULTS= ResultMapper(5)
        val ACTIVE_PROTOCOLS= ResultMapper(6)
        val FOOD_MODELS = ResultMapper(7)
        val PRODUCT_RESULTS = ResultMapper(8)
        val WEIGHT_ENTRY_MODELS = ResultMapper(9)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(data: Any): Any {
        return when(mode) {
            0 -> {
                // The second element is always null, which fits the locations-and-optional-error
                // pair that the consumer's mode 0 reads; the one location is wrapped in a list.
                Pair(listOf(data as LocationModel), null)
            }
            1 -> {
                (data as List<MealModel>)
                    .toTypedArray().let {
                        // The spread emits the meals as separate items in list order, so an empty
                        // list gives an Observable that completes without emitting.
                        Observable.fromArray(*it)
                    }
            }
            2 -> {
                // The cast only checks that the input is a Throwable; the error itself is
                // discarded.
                data as Throwable
                Single.just(emptyList<Any>())
            }
            3 -> {
                // Null input becomes an empty holder, and non-null input uses the two-argument
                // constructor.
                val location = data as LocationModel?
                if (location == null) ValueHolder<LocationModel>(null) else ValueHolder(location, null)
            }
            4 -> {
                // Takes `loggedAt` from the last meal in list order, not the latest date. An empty
                // list or a null `loggedAt` both give an empty holder.
                val lastMeal = (data as List<MealModel>).lastOrNull()?.loggedAt
                if (lastMeal == null) ValueHolder<Date>(null) else ValueHolder(lastMeal, null)
            }
            // Results the mapper turns into null are dropped, so the output can be shorter than
            // the input.
            5 -> {
                (data as List<MealSearchResult>)
                    .mapNotNull { MealSearchResultMapper.mapFromJsonToModel(it) }
            }
            6 -> {
                // Keeps protocols whose start is not before their end; missing dates count as now.
                (data as List<NutritionProtocolEntity>)
                        .filter { (it.startDate ?: Date()) >= (it.endDate ?: Date()) }
            }
            // Food entities the mapper cannot convert are dropped in the same way.
            7 -> {
                (data as List<FoodEntity>)
                        .mapNotNull { FoodMapper.mapFromEntityToModel(it) }
            }
            8 -> {
                // Only this mode wraps its list in SingleJust; the other list modes return the
                // bare list.
                SingleJust((data as List<MenuItem>)
                        .mapNotNull { ProductMapper.mapFromJsonToModel(it) })
            }
            else -> {
                (data as List<WeightEntryEntity>)
                        .mapNotNull { WeightEntryMapper.mapFromEntityToModel(it) }
            }
        }
    }
}
