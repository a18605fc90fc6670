/*
 * Converts stream values with one of nine behaviours, chosen by the integer kind given at
 * construction. The companion holds one shared instance per kind. Each branch casts the untyped
 * input to the type it expects, so a wrong input type fails with ClassCastException inside apply.
 * Kinds 0, 1 and 8 replace a Throwable with a fallback value. The other kinds sort food entries,
 * total exercise calories into a ValueHolder, or map entity lists to model lists.
 */
package app.log.nav

import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryMapper
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity
import com.calnolix.calnolix.models.foodEntry.FoodEntryMapper
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import app.api.ValueHolder
import app.search2.FoodEntryUpdatedAtComparator
import app.util.NullableMath
import io.reactivex.rxjava3.functions.Function

/**
 * Mapping function whose behaviour is selected by [kind].
 */
class EntryMappingFunction(@JvmField val kind: Int) : Function<Any, Any> {
    companion object {
        @JvmField val ERROR_EMPTY_LIST = EntryMappingFunction(0)
        @JvmField val ERROR_EMPTY_LIST_ALT = EntryMappingFunction(1)
        @JvmField val FOOD_ENTRIES_SORTED = EntryMappingFunction(2)
        @JvmField val EXERCISE_CALORIES_SUM = EntryMappingFunction(3)
        @JvmField val FOOD_ENTRY_MODELS = EntryMappingFunction(4)
        @JvmField val EXERCISE_ENTRY_MODELS = EntryMappingFunction(5)
        @JvmField val NUTRITION_PROTOCOL_MODELS = EntryMappingFunction(6)
        @JvmField val PICKUP_LOCATION_MODEL = EntryMappingFunction(7)
        @JvmField val FALSE_DEFAULT = EntryMappingFunction(8)
    }

    /**
     * Any kind outside 0 to 7 takes the else branch, so FALSE_DEFAULT and every other unlisted
     * number behave alike.
     */
    override fun apply(input: Any): Any = when (kind) {
            0 -> {  //ERROR_EMPTY_LIST
                // The cast only checks that an error was passed; the error itself is discarded and
                // replaced by an empty list.
                input as Throwable
                emptyList<Any>()
            }
            1 -> {  //ERROR_EMPTY_LIST_ALT
                input as Throwable
                emptyList<Any>()
            }
            2 -> {  //FOOD_ENTRIES_SORTED
                val foodEntries = input as List<FoodEntryModel>
                // sortedWith returns a new list and leaves the input untouched; the sort is
                // stable, so entries the comparator ties keep their input order.
                foodEntries.sortedWith(FoodEntryUpdatedAtComparator())
            }
            3 -> {  //EXERCISE_CALORIES_SUM
                val exercises = input as List<ExerciseEntryModel>
                // An empty list gives no value at all, so callers can tell "nothing logged" apart
                // from a logged total; a non-empty list folds from 0.0 through NullableMath.add.
                val sum: Double? = if (exercises.isEmpty()) {
                    null
                } else {
                    // A null partial result restarts the running total at zero
                    exercises.fold(0.0) { acc, item ->
                        NullableMath.add(item.caloriesBurned, acc) ?: 0.0
                    }
                }
                // An empty list yields ValueHolder(null); any computed total goes through the
                // two-argument constructor with null as the second argument.
                if (sum == null) ValueHolder<Double>(null) else ValueHolder(sum, null)
            }
            4 -> {  //FOOD_ENTRY_MODELS
                val foodEntries = input as List<FoodEntryEntity>
                // Entities the mapper returns null for are dropped, so the result can be shorter
                // than the input; the surviving order is kept.
                foodEntries.mapNotNull { FoodEntryMapper.mapFromEntityToModel(it) }
            }
            5 -> {  //EXERCISE_ENTRY_MODELS
                val exerciseEntries = input as List<ExerciseEntryEntity>
                exerciseEntries.mapNotNull { ExerciseEntryMapper.mapFromEntityToModel(it) }
            }
            6 -> {  //NUTRITION_PROTOCOL_MODELS
                val protocols = input as List<NutritionProtocolEntity>
                protocols.mapNotNull { NutritionProtocolMapper.mapFromEntityToModel(it) }
            }
            7 -> {  //PICKUP_LOCATION_MODEL
                val pickupLocationEntity = input as ValueHolder<PickupLocationEntity>
                // The holder's value may be null and is handed to the mapper as is; a null result
                // becomes an empty holder instead of a null-valued model.
                val entityToModel = PickupLocationMapper.mapFromEntityToModel(pickupLocationEntity.value)
                if (entityToModel == null) {
                    ValueHolder<PickupLocationModel>(null)
                } else {
                    ValueHolder(entityToModel, null)
                }
            }
            else -> {  //FALSE_DEFAULT
                // Any error maps to false.
                input as Throwable
                false
            }
        }
}
