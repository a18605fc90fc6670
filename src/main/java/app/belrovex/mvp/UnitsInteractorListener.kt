package app.belrovex.mvp

import app.model.unit.WeightUnit
import app.model.unit.HeightUnitOption

/**
 * The interaction listener contract for BelroVex screen
 *
 */
interface UnitsInteractorListener {

    /**
     * called with the fetched preference units
     *
     * @param weightUnits the fetched weight unit
     * @param heightUnits the fetched height unit
     */
    fun onUnitsFetched(weightUnits: WeightUnit?, heightUnits: HeightUnitOption?)

    /**
     * an error callback from the interactor
     *
     * @param error the error object
     */
    fun onFetchError(error: Throwable)

    /**
     * notifies the successful update of the preference units
     *
     */
    fun onSaveSuccess()

    /**
     * an error callback from the interactor
     *
     * @param error the error object
     */
    fun onSaveError(error: Throwable)
}
