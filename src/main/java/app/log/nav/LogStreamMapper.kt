/*
 * Converts values inside RxJava streams, with type choosing the conversion at construction and the
 * companion holding one shared instance for each of types 1 to 8. Every branch casts its input
 * first, so a value of another class throws there. List branches build a new list in input order
 * and drop items rather than fail: duplicates by food id, null holder values or mapper results,
 * and protocols that fail the date check.
 */
package app.log.nav

import app.api.ValueHolder
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryMapper
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity
import com.calnolix.calnolix.models.foodEntry.FoodEntryMapper
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.location.LocationEntity
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartMapper
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartModel
import com.calnolix.calnolix.models.user.UserModel
import java.util.Date
import io.reactivex.rxjava3.functions.Function

class LogStreamMapper(val type: Int) : Function<Any, Any> {

    override fun apply(t: Any?): Any? {
        when (type) {
            0 -> {
                t as Throwable
                // The throwable itself is ignored, so any error becomes an empty ValueHolder.
                return ValueHolder(null)
            }
            1 -> {
                t as List<FoodEntryModel>
                val set = HashSet<String?>()
                val result = ArrayList<FoodEntryModel>()

                // Keeps only the first entry for each food id
                t.forEach {
                    // HashSet.add returns false for an id already seen. So with ids a, b, a, null,
                    // null, only the first, second and fourth entries are kept, because null
                    // counts as one key.
                    if (set.add(it.foodId)) {
                        result.add(it)
                    }
                }

                return result
            }
            2 -> {
                t as List<ValueHolder<Double>>

                val result = ArrayList<Double>()

                t.forEach {
                    // A null value skips only that holder, so values 2.0, null, 3.5 give [2.0,
                    // 3.5].
                    result.add(it.value ?: return@forEach)
                }

                return result
            }
            3 -> {
                t as List<LocationEntity>

                val result = ArrayList<LocationModel>()

                t.forEach {
                    // A null mapper result drops that entity and the loop continues, so the output
                    // can be shorter than the input; the next two branches work the same way.
                    result.add(LocationMapper.mapFromEntityToModel(it) ?: return@forEach)
                }

                return result
            }
            4 -> {
                t as List<ExerciseEntryEntity>

                val result = ArrayList<ExerciseEntryModel>()

                t.forEach {
                    result.add(ExerciseEntryMapper.mapFromEntityToModel(it) ?: return@forEach)
                }

                return result
            }
            5 -> {
                t as List<FoodEntryEntity>

                val result = ArrayList<FoodEntryModel>()

                t.forEach {
                    result.add(FoodEntryMapper.mapFromEntityToModel(it) ?: return@forEach)
                }

                return result
            }
            6 -> {
                t as List<NutritionProtocolEntity>

                val result = ArrayList<NutritionProtocolEntity>()

                // Keeps protocols whose start date is not before their end date; missing dates count as now
                t.forEach {
                    val startDate = it.startDate ?: Date()
                    // With only endDate missing, the end is now: a protocol that started in the
                    // past is dropped, and one that starts in the future is kept.
                    val endDate = it.endDate ?: Date()

                    if (startDate < endDate) {
                        return@forEach
                    }

                    result.add(it)
                }

                return result
            }
            7 -> {
                t as ValueHolder<ShoppingCartEntity>
                // A null mapper result returns an empty holder straight from the elvis; otherwise
                // the model is wrapped in a new holder.
                return ValueHolder(ShoppingCartMapper.mapFromEntityToModel(t.value) ?: return ValueHolder<ShoppingCartModel>(null))
            }
            else -> {
                t as ValueHolder<UserModel?>
                // The result is true only while a freeTrialExpDate exists and lies after now. A
                // null user, config or date gives false, and so does an expiry equal to now.
                return t.value?.accountConfig?.freeTrialExpDate?.let {
                    Date() < it
                } ?: false
            }
        }
    }

    companion object {
        val UNIQUE_FOOD_ENTRIES = LogStreamMapper(1)
        val VALID_PRICES = LogStreamMapper(2)
        val MEAL_ENTRY_MODELS = LogStreamMapper(3)
        val EXERCISE_ENTRY_MODELS = LogStreamMapper(4)
        val FOOD_ENTRY_MODELS = LogStreamMapper(5)
        val ACTIVE_PROTOCOLS = LogStreamMapper(6)
        val SHOPPING_CART_MODELS = LogStreamMapper(7)
        val FREE_TRIAL_ACTIVE = LogStreamMapper(8)
    }
}
