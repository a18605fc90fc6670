/*
 * RxJava Action that reports a finished interactor operation to the interactor's current view. It
 * picks the callback by caseId: 0 product added, 1 cart refreshed, 2 favorites updated, and any
 * other value details closed. Nothing happens when the view is null.
 */
package menuitemdetail

import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor
import io.reactivex.rxjava3.functions.Action

class MenuItemDetailCallbackRunnable(private val interactor: MenuItemDetailInteractor, private val caseId: Int) : Action {

	public override fun run() {
        val selector: Int = this.caseId
        when (selector) {
            0 -> this.interactor.view?.onProductAdded()
            1 -> this.interactor.view?.onCartRefreshed()
            2 -> this.interactor.view?.onFavoritesUpdated()
            else -> this.interactor.view?.onDetailsClosed()
        }
    }

}
