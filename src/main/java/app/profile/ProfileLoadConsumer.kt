/*
 * Handles the result of the profile load for the interactor. One instance is built per stream, and
 * its kind decides whether a value is cast to profile data or to an error. Both paths clear the
 * interactor's loading flag before they call the router.
 */
package app.profile

import com.calnolix.calnolix.modules.profile.ProfileInteractor
import io.reactivex.rxjava3.functions.Consumer

private const val DATA_CONSUMER = 0

/**
 * Consumer for the interactor's profile load: [DATA_CONSUMER] handles the loaded data,
 * any other kind handles the load failure.
 */
class ProfileLoadConsumer(val interactor: ProfileInteractor, val kind: Int) : Consumer<Any?> {

    override fun accept(t: Any?) {
        when (kind) {
            DATA_CONSUMER -> {
                // The cast throws ClassCastException if a data consumer is subscribed to a stream
                // that emits anything else.
                val data = t as ProfileInteractor.ProfileData
                interactor.isLoading = false
                // orders is a pair of the loaded orders and an error. If the error is set, it is
                // logged and shown, but the profile data below is still shown.
                val second = data.orders.second
                if (second != null) {
                    interactor.eventLogger.logError(second)
                    interactor.router?.showError(second)
                }
                interactor.router?.showProfileData(
                    data.user,
                    data.profileImageUrl,
                    data.weightEntries,
                    data.courses.mapNotNull { (course, userCourse) -> userCourse?.let { course to it } },
                    data.orders.first
                )
            }
            else -> {
                val error = t as Throwable
                interactor.isLoading = false
                interactor.router?.showError(error)
            }
        }
    }
}
