/*
 * Turns a CartUpdate into navigation. Every update first goes to showItems; then a line-item
 * update opens menu item detail in reviewing mode, and a store update opens checkout.
 */
package com.calnolix.calnolix.modules.cart

import app.router.BaseActivity
import cart.CartSectionView
import cart.CartToCheckoutDirections
import cart.CartToMenuItemDetailDirections
import cart.CartUpdate
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts.Argument
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel

class CartRouter(activity: BaseActivity?) : BaseRouter(activity), CartSectionView {
    override fun showCartUpdate(
            destination: CartUpdate
    ) {
        showItems(destination)
        destination.run {
            when (destination) {
                is CartUpdate.LineItemUpdate -> {
                    val itemModel = destination.lineItem
                    val storeId = destination.storeId
                    // A null productId becomes an empty menuItemId, while the item's skuId is
                    // passed through as lineItemId.
                    val arg = Argument.StandardArgument(
                            menuItemId = itemModel.productId ?: "",
                            storeId = storeId,
                            lineItemId = itemModel.skuId,
                            config = MenuItemDetailStateModel.Config.REVIEWING
                    )
                    navigateDirections(CartToMenuItemDetailDirections(arg), null)
                }
                is CartUpdate.StoreUpdate -> {
                    val storeModel = destination.store
                    // The whole store model goes to checkout, not just its id.
                    navigateDirections(CartToCheckoutDirections(storeModel), null)
                }
            }
        }
    }
}
