/*
 * Presenter input for the weight entry screen. Date picks and entered weights arrive here, and
 * unregister runs when the observed lifecycle reaches ON_DESTROY.
 */
package app.tellelia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import app.model.unit.WeightUnit
import java.util.Date

interface WeightEntryListener : LifecyclePresenter {
    fun onDateSelected(date: Date)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()

    fun onWeightEntered(weight: Double, date: Date, unit: WeightUnit)
}
