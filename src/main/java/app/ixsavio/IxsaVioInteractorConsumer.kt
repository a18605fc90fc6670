package app.ixsavio

import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractorResult

class IxsaVioInteractorConsumer(
        private val interactor: IxsaVioInteractor,
        private val position: Int
) : ut.g_2<Any> {
    override fun accept(newValue: Any) {
        // Only position 0 handles results; every other position treats the value as a Throwable.
        when (position) {
            // Dropped when the interactor has no listener.
            0 -> (newValue as IxsaVioInteractorResult).run {
                interactor.listener?.showMeasurements(
                        weights, recentWeights, historicalWeights, metric, user?.fitnessProfile
                )
            }
            1 -> interactor.listener?.showError(newValue as Throwable)
            else -> interactor.listener?.showError(newValue as Throwable)
        }
    }
}
