/*
 * Holds location search state. The BehaviorSubjects replay their latest result and selection to
 * each new subscriber, and a single autocomplete session token is created when the object is first
 * accessed.
 */
package events

import app.api.ValueHolder
import com.calnolix.calnolix.models.location.LocationModel
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import io.reactivex.rxjava3.subjects.BehaviorSubject

object LocationSearchStore {

    val locationResults = BehaviorSubject.create<ValueHolder<LocationModel>>()
    val selectedLocations = BehaviorSubject.create<ValueHolder<LocationModel>>()
    val sessionToken: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

}
