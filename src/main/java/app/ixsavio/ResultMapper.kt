/*
 * Ten shared instances of one RxJava Function convert untyped values, and apply picks each
 * conversion by which instance it is running on. Every branch casts its input without checks, so
 * callers must pass the type that branch expects.
 */
package app.ixsavio

import app.api.ValueHolder
import app.auth.ValuesResult
import app.checkout.RemovedItemsAlert
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import app.search2.MealEntryUpdatedAtComparator
import com.calnolix.codegen.models.PickupLocation
import com.calnolix.calnolix.models.meal.MealEntity
import com.calnolix.calnolix.models.meal.MealMapper
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Date

/**
 * The private constructor means the companion's ten instances are the only ones, so the fallback
 * branch is reached only by pickupLocationListMapper.
 */
class ResultMapper private constructor() : Function<Any?, Any?> {
    companion object {
        /**
         * Instances differ only by identity; lazy creates each one on its first read.
         */
        val startingWeightMapper by lazy { ResultMapper() }
        val pickupSelectionMapper by lazy { ResultMapper() }
        val mealDistributionMapper by lazy { ResultMapper() }
        val mealEntrySortMapper by lazy { ResultMapper() }
        val storeResultMapper by lazy { ResultMapper() }
        val realmTokenMapper by lazy { ResultMapper() }
        val mealListMapper by lazy { ResultMapper() }
        val parentProtocolDateMapper by lazy { ResultMapper() }
        val stringResultMapper by lazy { ResultMapper() }
        val pickupLocationListMapper by lazy { ResultMapper() }
    }

    // Each shared instance applies its own mapping; the pickup location list mapping is the fallback.
    override fun apply(t: Any?): Any? {
        // Each branch compares this with a companion property, which reads that property and
        // creates its instance if needed; for example, stringResultMapper is checked against nine
        // properties before it matches.
        return when (this) {
            // A missing user, fitness profile or starting weight yields 0.0.
            startingWeightMapper -> ((t as ValueHolder<*>).value as UserModel?)
                    ?.fitnessProfile
                    ?.startingWeight
                    ?: .0
            pickupSelectionMapper -> {
                // Returns a Single, so this output is itself a source rather than a plain value.
                val (model, isDuplicate) = t as Pair<*, *>
                // When the flag is true, the model is dropped and RemovedItemsAlert.RemovedItems
                // goes to Single.error instead.
                if (isDuplicate as Boolean) Single.error(RemovedItemsAlert.RemovedItems) else Single.just(model)
            }
            mealDistributionMapper -> (t as NutritionProtocolConfigModel).mealDistribution
            // sortedWith returns a new sorted list and leaves the input as it is.
            mealEntrySortMapper -> (t as List<MealEntity>).sortedWith(MealEntryUpdatedAtComparator())
            storeResultMapper -> {
                // Both branches wrap the value, so a missing store becomes ValueHolder(null)
                // instead of a null result.
                when (val result = t as StoreModel?) {
                    null -> ValueHolder(null)
                    else -> ValueHolder(result)
                }
            }
            realmTokenMapper -> {
                // A null values map counts as empty, and a missing key gives ValueHolder(null).
                val result = (t as ValuesResult).values.orEmpty()["realm_token_v1"]
                when (result) {
                    null -> ValueHolder(null)
                    else -> ValueHolder(result)
                }
            }
            // Entities that map to null are dropped, so the output can be shorter than the input.
            mealListMapper -> (t as List<MealEntity>).mapNotNull { MealMapper.mapFromEntityToModel(it) }
            // Falls back to the current time when the target, parent protocol or its createdAt is
            // missing.
            parentProtocolDateMapper -> ((t as ValueHolder<*>).value as NutritionTargetModel?)
                    ?.parentProtocol
                    ?.createdAt
                    ?: Date()
            // A null input fails the non-null String cast.
            stringResultMapper -> ValueHolder(t as String)
            else -> SingleJust((t as List<PickupLocation>).mapNotNull { PickupLocationMapper.mapFromJsonToModel(it) })
        }
    }

}
