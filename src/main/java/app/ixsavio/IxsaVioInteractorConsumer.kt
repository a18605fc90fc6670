/*
 * Rx consumer whose position picks its role. Position 0 unpacks WeightData into showMeasurements,
 * and any other position reports the value through showError.
 */
package app.ixsavio

import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor
import io.reactivex.rxjava3.functions.Consumer

class IxsaVioInteractorConsumer(
        private val interactor: IxsaVioInteractor,
        private val position: Int
) : Consumer<Any> {
    /**
     * A value of the wrong type for the position throws ClassCastException.
     */
    override fun accept(newValue: Any) {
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
