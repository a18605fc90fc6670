/*
 * Receives loaded weight lists, a current weight, failures or a loading signal;
 * IxsaVioInteractorConsumer calls it through the interactor's callback.
 */
package app.ixsavio

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

/**
 * receiver for our data
 */
interface IxsaVioDataListener {
    /**
     * fitnessProfile is null when the loaded user is null.
     */
    fun showMeasurements(weights: List<WeightEntryModel>,
                         recentWeights: List<WeightEntryModel>,
                         historicalWeights: List<WeightEntryModel>,
                         metric: Double,
                         fitnessProfile: FitnessProfileModel?)

    fun showError(error: Throwable)

    fun showLoading()
}
