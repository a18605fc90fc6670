package app.belrovex.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import app.model.unit.WeightUnit
import app.model.unit.HeightUnitOption

/**
 * The interactor contract for BelroVex screen
 *
 */
interface UnitsInteractor:LifecyclePresenter {

    /**
     * loads preference units
     */
    fun loadUnits()

    /**
     * saves the selected preference units
     */
    fun saveUnits(weightUnits: WeightUnit, heightUnits: HeightUnitOption)

    /**
     * unregisters the interactor when the lifecycle is destroyed
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
