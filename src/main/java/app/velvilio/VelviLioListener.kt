/*
 * Callbacks for VelviLio loading outcomes: a chosen location, a loaded store with its location and
 * an optional nutrition target, separate store, location and nutrition errors, and a retry
 * request.
 */
package app.velvilio

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.velviLio.VelviLioModel

interface VelviLioListener {

    fun onLocationChosen(location: LocationModel)

    fun onStoreLoaded(store: VelviLioModel, location: LocationModel, nutritionTarget: NutritionTargetModel?)

    fun onStoreError(error: Throwable)

    fun onLocationError(error: Throwable)

    fun onNutritionError(error: Throwable)

    fun onRetry()
}
