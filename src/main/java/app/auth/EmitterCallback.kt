/*
 * Adapts callback results into an RxJava SingleEmitter, using the code passed at construction to
 * decide how a success is read.
 */
package app.auth

import com.calnolix.calnolix.models.location.LocationMapper
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import io.reactivex.rxjava3.core.SingleEmitter

class EmitterCallback (private val emitter: SingleEmitter<*>, private val code: Int): io.realm.mongodb.b_2.a_2<Any?>, rl.c_2<Any?>, rl.f_2 {
    /**
     * Every error goes to the emitter, whatever the code.
     */
    override fun c(e: Exception) {
        when(code) {
            2 -> emitter.onError(e)
            else -> emitter.onError(e)
        }
    }

    /**
     * Code 1 emits the autocomplete prediction list, and any other code maps the fetched place
     * through LocationMapper. A result of the wrong type throws ClassCastException here instead of
     * reaching the emitter.
     */
    override fun a(result: Any?) {
        when(code) {
            1 -> {
                val places = result as FindAutocompletePredictionsResponse
                val predictions = places.autocompletePredictions
                (emitter as SingleEmitter<Any?>).onSuccess(predictions)
            }
            else -> {
                val places =  result as FetchPlaceResponse
                val mapResult = LocationMapper.mapFromPlaceToModel(places.place)
                (emitter as SingleEmitter<Any?>).onSuccess(mapResult)
            }
        }
    }

    override fun b(result: io.realm.mongodb.b_2.b_3<Any?>) {
        val error = result.b
        // A non-null error in the result is sent to onError; otherwise the result's value is
        // emitted.
        if (error == null) {
            (emitter as SingleEmitter<Any?>).onSuccess(result.a)
        } else {
            emitter.onError(error)
        }
    }

}
