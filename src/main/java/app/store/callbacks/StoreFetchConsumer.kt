/*
 * Handles store fetch notifications for an Rx chain that share one boolean flag with the
 * interactor's view. Mode 1 delivers a combined store and clears the flag; mode 0 and all other
 * modes ask the view to retry only when the flag is already clear.
 */
package app.store.callbacks

import com.calnolix.calnolix.modules.store.StoreInteractor
import com.calnolix.calnolix.modules.store.StoreInteractor.CombinedStore
import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.functions.Consumer

class StoreFetchConsumer(val initialFetchFlag: Ref.BooleanRef, val interactor: StoreInteractor, val mode:Int) : Consumer<Any?>{
    override fun accept(a: Any?) {
        when(mode){
            0 -> {
                // Only notified once the initial fetch has delivered
                if (!initialFetchFlag.element) {
                    interactor.view?.onRetry()
                }
            }
            1 -> {
                // Clearing the flag first lets later retry notifications reach the view.
                initialFetchFlag.element = false
                interactor.view?.onDataLoaded(
                        (a as CombinedStore).store,
                        a.location,
                        a.cart,
                        a.nutritionTarget
                )
            }
            else -> {
                if (!initialFetchFlag.element) {
                    interactor.view?.onRetry()
                }
            }
        }
    }
}
