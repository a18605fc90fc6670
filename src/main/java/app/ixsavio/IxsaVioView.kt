/*
 * Lifecycle presenter contract that takes a date range and an entry to show, and unregisters on
 * ON_DESTROY.
 */
package app.ixsavio

import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import app.mvp.LifecyclePresenter
import java.util.Date

interface IxsaVioView : LifecyclePresenter {

    fun setDateRange(min: Date, max: Date)

    fun showWeightEntry(weightEntry: WeightEntryModel)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
