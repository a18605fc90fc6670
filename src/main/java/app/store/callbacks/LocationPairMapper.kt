/*
 * Pairs each upstream value with a fixed location in an Rx map step; the mode sets both the
 * expected input type and the pair order.
 */
package app.store.callbacks

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel
import io.reactivex.rxjava3.functions.Function

class LocationPairMapper(val location:LocationModel, val mode:Int) : Function<Any?, Pair<Any?, Any?>> {
    override fun apply(a: Any?): Pair<Any?, Any?> {
        return when(mode){
            // Mode 0 puts the unwrapped ValueHolder value second; other modes cast the input to
            // VelviLioModel and put it first.
            0 -> Pair(location, (a as ValueHolder<*>).value)
            else -> Pair(a as VelviLioModel, location)
        }
    }
}
