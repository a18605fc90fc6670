/*
 * Lifecycle presenter contract for showing a chosen location and its name, observing search query
 * text and dismissing search. unregister is called at ON_DESTROY by an observing lifecycle.
 */
package app.locationdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.location.LocationModel
import io.reactivex.rxjava3.core.Observable

interface LocationDetailView : LifecyclePresenter {

    fun setSelectedLocationName(name: String)

    fun showLocation(location: LocationModel)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun dismissSearch()

    fun observeSearchQuery(query: Observable<String>)
}
