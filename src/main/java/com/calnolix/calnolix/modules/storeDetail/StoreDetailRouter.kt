/*
 * Turns each StoreDetailAction into a navigation call: menu item detail in ADDING mode for a
 * product, the cart for a store, or the location selector for adding an address. showItems
 * receives every action before the when branches run. Each navigation passes null as the second
 * argument to navigateDirections.
 */
package com.calnolix.calnolix.modules.storeDetail

import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.cart.CartContracts
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel
import app.router.BaseActivity
import app.state.ProfileRouting
import app.state.StoreDetailAction
import app.state.StoreDetailToCartAction
import app.state.StoreDetailToMenuItemDetailAction
import app.store.callbacks.StoreToLocationSelectorAction
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel

class StoreDetailRouter(activity: BaseActivity?) : BaseRouter(activity), ProfileRouting {
    override fun onAction(destination: StoreDetailAction) {
        // This runs before the id check, so it still happens for a product whose id is null.
        showItems(destination)
        when (destination) {
            is StoreDetailAction.OpenProduct -> {
                // A product without an id causes no navigation.
                val id = destination.product.id ?: return
                navigateDirections(StoreDetailToMenuItemDetailAction(
                        MenuItemDetailContracts.Argument.StandardArgument(
                                id,
                                destination.storeId,
                                null,
                                MenuItemDetailStateModel.Config.ADDING)), null)
            }

            is StoreDetailAction.OpenStore -> navigateDirections(StoreDetailToCartAction(CartContracts.Argument.Standard(destination.store, null)), null)

            // AddAddress is matched by equality rather than a type check, so it has to be a single
            // object.
            StoreDetailAction.AddAddress -> navigateDirections(StoreToLocationSelectorAction(LocationSelectorStateModel.Config.STANDARD), null)
        }
    }
}
