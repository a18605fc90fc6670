/*
 * Callbacks that report save success, general errors, save errors, and a loaded entry together
 * with its unit.
 */
package app.tellelia

import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import app.model.unit.WeightUnit

interface WeightEntryPresenterOutput {
    fun onSaveSuccess()

    fun showError(error: Throwable)

    fun showSaveError(error: Throwable)

    fun onWeightEntryUpdated(weightEntryModel: WeightEntryModel?, weightUnit: WeightUnit?)
}
