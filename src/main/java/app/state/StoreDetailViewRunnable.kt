/*
 * An Rx Action that signals the interactor's presenter by type code: 0 means cart loaded, 1 means
 * sections loaded, and any other value means loading. Nothing happens when the presenter is null.
 */
package app.state

import com.calnolix.calnolix.modules.storeDetail.StoreDetailInteractor
import rx.Action

class StoreDetailViewRunnable(
        val interactor: StoreDetailInteractor,
        val type: Int
) : Action {

    override fun run() {
        when (type) {
            0 -> interactor.presenter?.onCartLoaded()
            1 -> interactor.presenter?.onSectionsLoaded()
            else -> interactor.presenter?.onLoading()
        }
    }

}
