package app.locationdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.location.LocationModel
import qt.p_2

interface LocationDetailView : LifecyclePresenter {

    fun setSelectedLocationName(name: String)

    fun showLocation(location: LocationModel)

    /**
     * Annotated so a lifecycle observer calls unregister when its owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun dismissSearch()

    fun observeSearchQuery(query: p_2<String>)
}
