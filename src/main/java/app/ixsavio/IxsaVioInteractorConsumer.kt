package app.ixsavio

import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor

class IxsaVioInteractorConsumer(
        private val interactor: IxsaVioInteractor,
        private val position: Int
) : ut.g_2<Any> {
    override fun accept(newValue: Any) {
        // Only position 0 handles results; every other position treats the value as a Throwable.
        when (position) {
            // Dropped when the interactor has no callback.
            0 -> (newValue as IxsaVioInteractor.WeightData).run {
                interactor.callback?.showMeasurements(
                        rangeEntries, currentWeekEntries, lastWeekEntries, currentWeight, user?.fitnessProfile
                )
            }
            1 -> interactor.callback?.showError(newValue as Throwable)
            else -> interactor.callback?.showError(newValue as Throwable)
        }
    }
}
