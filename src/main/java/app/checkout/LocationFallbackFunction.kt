/*
 * Chooses, by kind, between a value already held and a fallback Single. Kind 0 falls back to the
 * wrapped location Single when the holder is empty. Any other kind falls back to mapping single
 * through ResultMapper.startingWeightMapper when the weight entry or its weight is null. A value
 * that is present is rewrapped in a new ValueHolder with null as its second argument.
 */
package app.checkout

import app.api.ValueHolder
import app.ixsavio.ResultMapper
import com.calnolix.calnolix.models.location.LocationModel
import app.search.mapToOptionalSingle
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LocationFallbackFunction(val single: Single<*>, val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        return when (kind) {
            0 -> {
                val value = (input as ValueHolder<*>).value
                if (value == null) {
                    (single as Single<LocationModel>).mapToOptionalSingle(IdentityLocationFunction)
                } else {
                    SingleJust(ValueHolder(value, null))
                }
            }
            else -> {
                val weight = (input as ValueHolder<WeightEntryModel>).value?.weight
                if (weight == null) {
                    SingleMap(single as Single<Any?>, ResultMapper.startingWeightMapper)
                } else {
                    SingleJust(ValueHolder(weight, null))
                }
            }
        }
    }
}
