/*
 * Callbacks for profile load or save failure, a possibly null loaded profile, and retry.
 */
package app.mitevo

import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel

interface FitnessProfileListener {

    fun onLoadFailed(throwable: Throwable)

    fun onSaveFailed(throwable: Throwable)

    fun onProfileLoaded(model: FitnessProfileModel?)

    fun onRetry()

}
