/*
 * Lifecycle-bound presenter declaring getUser and showFitnessProfile, with unregister annotated to
 * run on ON_DESTROY.
 */
package app.mitevo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel

interface MiteVoView : LifecyclePresenter {

    fun getUser()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun showFitnessProfile(profile: FitnessProfileModel)
}
