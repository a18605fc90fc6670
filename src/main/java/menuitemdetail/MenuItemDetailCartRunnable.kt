/*
 * RxJava Action that asks the interactor to fetch the menu item for a cart line item, either for
 * editing or for display, with the path picked by caseId.
 */
package menuitemdetail

import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor
import io.reactivex.rxjava3.functions.Action

class MenuItemDetailCartRunnable(private val interactor: MenuItemDetailInteractor, private val lineItem: ShoppingCartItemModel?, private val caseId: Int) : Action {

    /**
     * The two-argument form uses case 3, the default branch, which skips the fetch when the line
     * item is null.
     */
    constructor(lineItem: ShoppingCartItemModel?, interactor: MenuItemDetailInteractor) : this(interactor, lineItem, 3)

	public override fun run() {
        val selector: Int = this.caseId
        when (selector) {
            // Cases 0 to 2 require a non-null line item and throw NullPointerException otherwise.
            // Cases 1 and 2 make the same call.
            0 -> this.interactor.fetchMenuItemForLineItemEdit(this.lineItem!!)
            1 -> this.interactor.fetchMenuItemForLineItem(this.lineItem!!)
            2 -> this.interactor.fetchMenuItemForLineItem(this.lineItem!!)
            // The default case tolerates a missing line item
            else -> {
                val item = this.lineItem
                if (item != null) {
                    this.interactor.fetchMenuItemForLineItemEdit(item)
                }
            }
        }
    }

}
