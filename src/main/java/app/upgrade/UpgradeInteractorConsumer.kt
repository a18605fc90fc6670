/*
 * Routes values from the interactor's reactive streams to its current view, and kind picks the
 * callback. Kind 0 casts the value to a package list, 1 to a purchase error, and any other number
 * to a load error.
 */
package app.upgrade

import com.calnolix.calnolix.modules.upgrade.UpgradeInteractor
import com.revenuecat.purchases.Package
import io.reactivex.rxjava3.functions.Consumer

// kind selects which of the interactor's streams this consumer handles
class UpgradeInteractorConsumer(private val interactor: UpgradeInteractor, private val kind: Int) :
    Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val payload = (value as List<Package>)

                // A null view drops the value silently.
                interactor.view?.showPackages(payload)
            }
            1 -> {
                val data = (value as Throwable)
                interactor.view?.showPurchaseError(data)
            }
            else -> {
                val data = (value as Throwable)
                interactor.view?.showLoadError(data)
            }
        }
    }
}
