/*
 * Applies one of thirteen conversions to meal, food, exercise, protocol, product and weight data,
 * chosen by the integer kind given at construction. The companion holds shared instances for kinds
 * 1 to 12 only. Each branch casts the untyped input, so a mismatched type throws
 * ClassCastException. Some branches unwrap or wrap ValueHolder values, and some recover errors as
 * empty lists. Others sum meal nutrients into one map, filter nutrition protocols by date, or keep
 * one weight entry per date key. Kind 12 and any number above 11 take the else branch.
 */
package app.log.nav

import app.util2.addAmounts
import com.calnolix.codegen.models.MenuItem
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.food.FoodEntity
import com.calnolix.calnolix.models.food.FoodMapper
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.models.mealEntry.MealEntryEntity
import com.calnolix.calnolix.models.mealEntry.MealEntryMapper
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.product.ProductMapper
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import dates.DateNormalizer
import app.api.ValueHolder
import app.nutrition.Nutrient
import app.dates.DateUtils
import java.util.Date
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Mapping function whose behaviour is selected by [kind].
 */
class MealMappingFunction(@JvmField val kind: Int) : Function<Any, Any> {
    /**
     * No shared instance has kind 0; its branch runs only for an instance built directly with 0.
     */
    companion object {
        @JvmField val MEAL_ARRAY = MealMappingFunction(1)
        @JvmField val MEAL_ITEMS_NONNULL = MealMappingFunction(2)
        @JvmField val PAIR_WRAP = MealMappingFunction(3)
        @JvmField val NUTRITION_ERROR_EMPTY = MealMappingFunction(4)
        @JvmField val MEAL_NUTRIENTS_SUM = MealMappingFunction(5)
        @JvmField val LIST_COPY = MealMappingFunction(6)
        @JvmField val FOOD_MODEL = MealMappingFunction(7)
        @JvmField val MEAL_ENTRY_MODELS = MealMappingFunction(8)
        @JvmField val EXERCISE_LOGGED_AT = MealMappingFunction(9)
        @JvmField val NUTRITION_PROTOCOL_DATE_FILTER = MealMappingFunction(10)
        @JvmField val PRODUCT_MODELS = MealMappingFunction(11)
        @JvmField val WEIGHT_ENTRIES_DISTINCT = MealMappingFunction(12)
    }

    override fun apply(input: Any): Any = when (kind) {
            0 -> {  //ERROR_EMPTY_LIST
                input as Throwable
                // The error is discarded and replaced by a plain empty list, unlike kind 4, which
                // wraps its empty list in a Single.
                emptyList<Any>()
            }
            1 -> {  //MEAL_ARRAY
                val meals = input as List<MealModel>
                // Each meal is emitted in list order; an empty list gives an Observable that
                // completes immediately.
                Observable.fromArray(*meals.toTypedArray())
            }
            2 -> {  //MEAL_ITEMS_NONNULL
                val mealItems = input as List<ValueHolder<MealItemModel>>
                // Holders without a value are dropped, so three holders with one empty give a
                // two-item list.
                mealItems.mapNotNull { it.value }
            }
            3 -> {  //PAIR_WRAP
                val items = input as List<*>
                // The same list instance becomes the first element, and the second element is
                // always null.
                Pair(items, null)
            }
            4 -> {  //NUTRITION_ERROR_EMPTY
                input as Throwable
                // Errors become an empty list wrapped by Single.just, so the stream continues.
                Single.just(emptyList<Any>())
            }
            5 -> {  //MEAL_NUTRIENTS_SUM
                val mealEntries = input as List<MealEntryModel>
                // Starts from an empty map, so an empty list yields an empty map; each entry's
                // nutrients are combined into the running map with addAmounts.
                mealEntries.fold(emptyMap<Nutrient, Double>()) { acc, item ->
                    item.nutrients.addAmounts(acc)
                }
            }
            6 -> {  //LIST_COPY
                val collection = input as Collection<*>
                // Copies any collection, such as a set, into a new list in the collection's
                // iteration order.
                collection.toList()
            }
            7 -> {  //FOOD_MODEL
                val foodEntity = input as ValueHolder<FoodEntity>
                // A null holder value or a null mapper result both give an empty FoodModel holder.
                val model = FoodMapper.mapFromEntityToModel(foodEntity.value)
                if (model == null) ValueHolder<FoodModel>(null) else ValueHolder(model, null)
            }
            8 -> {  //MEAL_ENTRY_MODELS
                val entries = input as List<MealEntryEntity>
                entries.mapNotNull { MealEntryMapper.mapFromEntityToModel(it) }
            }
            9 -> {  //EXERCISE_LOGGED_AT
                val exerciseModels = input as List<ExerciseEntryModel>
                // Only the last entry in the list is read. An empty list, or a last entry without
                // loggedAt, gives an empty holder even if earlier entries have dates.
                val loggedAt = exerciseModels.lastOrNull()?.loggedAt
                if (loggedAt == null) ValueHolder<Date>(null) else ValueHolder(loggedAt, null)
            }
            10 -> {  //NUTRITION_PROTOCOL_DATE_FILTER
                val protocols = input as List<NutritionProtocolEntity>
                // Missing dates count as now
                protocols.filterTo(ArrayList()) { nutritionProtocol ->
                    val startDate = nutritionProtocol.startDate ?: Date()
                    val endDate = nutritionProtocol.endDate ?: Date()
                    // Keeps protocols whose start is not before their end. For example, start on
                    // the 10th and end on the 5th is kept, while start on the 5th and end on the
                    // 10th is dropped.
                    startDate >= endDate
                }
            }
            11 -> {  //PRODUCT_MODELS
                val menuItems = input as List<MenuItem>
                // Menu items the mapper returns null for are left out of the product list.
                menuItems.mapNotNull { ProductMapper.mapFromJsonToModel(it) }
            }
            else -> {  //WEIGHT_ENTRIES_DISTINCT
                val weightEntries = input as List<WeightEntryModel>
                // Keys are Int? because an entry with no loggedAt yields a null key. All such
                // entries share that key, so only the first of them is kept.
                val seen = HashSet<Int?>()
                // Keeps the first entry for each date key
                weightEntries.filterTo(ArrayList()) { entry ->
                    val dateKey = entry.loggedAt
                        ?.let { DateNormalizer.normalize(it) }
                        ?.let { DateUtils.dateKey(it) }
                    // add returns false once a key has been seen, so for several entries with
                    // equal keys only the earliest in list order stays.
                    seen.add(dateKey)
                }
            }
        }
}
