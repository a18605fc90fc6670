/*
 * Rx function that turns each upstream value into an Observable, with position picking the rule.
 * Position 0 emits the entry's weight or, when it is null, the user stream mapped to a weight.
 * Positions 1 and 2 emit the held value or fall back to the user stream. Any other position
 * expects Unit and returns the user stream.
 */
package app.ixsavio

import app.api.ValueHolder
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable

class IxsaVioWeightMapper(
        private val userObservable: Observable<*>,
        private val position: Int
) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (position) {
            // latest entry's weight, else the weight taken from the user
            0 -> (t as ValueHolder<WeightEntryModel?>).value?.weight.let {
                if (it == null) {
                    userObservable.map(IxsaVioUserMapper.toWeight)
                } else {
                    Observable.just(it)
                }
            }
            1 -> (t as ValueHolder<*>).value?.let {
                Observable.just(it)
            } ?: userObservable
            2 -> (t as ValueHolder<*>).value?.let {
                Observable.just(it)
            } ?: userObservable
            else -> {
                t as Unit
                userObservable
            }
        }
    }
}
