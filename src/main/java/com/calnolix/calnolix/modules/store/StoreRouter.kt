/*
 * Turns store screen view states into navigation. The router reaches the activity and the
 * navigation helpers through BaseRouter, and it implements StoreNotifier so that onStoreChanged
 * can receive a StoreViewState. For each state, it builds the argument object that the target
 * screen's contract expects. It then wraps that object in a direction action and passes it to
 * navigateDirections with a null second argument.
 */
package com.calnolix.calnolix.modules.store

import app.router.BaseActivity
import app.store.callbacks.NavToVelviLioAction
import app.store.callbacks.StoreViewState
import app.store.callbacks.StoreNotifier
import app.store.callbacks.StoreToCartAction
import app.store.callbacks.StoreToLocationSelectorAction
import app.store.callbacks.StoreToMiteVoAction
import app.store.callbacks.StoreToMenuItemDetailAction
import app.store.callbacks.StoreToStoreDetailAction
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.cart.CartContracts
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import com.calnolix.calnolix.modules.miteVo.MiteVoContracts
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailContracts
import com.calnolix.calnolix.modules.menuItemDetail.state.MenuItemDetailStateModel
import com.calnolix.calnolix.modules.root.RootActivity
import com.calnolix.calnolix.modules.storeDetail.StoreDetailContracts
import com.calnolix.calnolix.modules.velviLio.state.VelviLioStateModel

/**
 * Each StoreViewState maps to a single navigation call, except EmptyState, which switches tabs
 * instead.
 */
class StoreRouter(activity: BaseActivity?) : BaseRouter(activity),
    StoreNotifier {

    /**
     * showItems always runs with the incoming state before the branch. It runs even for a
     * ProductState whose product id is null, which later leaves the method early.
     */
    override fun onStoreChanged(destination: StoreViewState) {
        showItems(destination)
        when (destination) {
            is StoreViewState.SectionState -> {
                // A section and a category both open the store detail screen through the same
                // action. They differ only in which argument is set: a section sets sectionId and
                // leaves category null.
                val contractArguments = StoreDetailContracts.Argument.Standard(
                    store = destination.store,
                    category = null,
                    sectionId = destination.sectionId
                )

                navigateDirections(StoreToStoreDetailAction(contractArguments), null)
            }

            is StoreViewState.CategoryState -> {
                // The category case mirrors the section case, with category set and sectionId
                // null.
                val contractArguments = StoreDetailContracts.Argument.Standard(
                    store = destination.store,
                    category = destination.category,
                    sectionId = null
                )

                navigateDirections(StoreToStoreDetailAction(contractArguments), null)
            }

            is StoreViewState.ProductState -> {
                // If the product id is null, `?: return` exits onStoreChanged, so nothing is
                // navigated to. The label is passed as storeId, the third argument is left null,
                // and the ADDING config is used.
                val arguments = MenuItemDetailContracts.Argument.StandardArgument(
                    menuItemId = destination.product.id ?: return,
                    storeId = destination.label,
                    null,
                    config = MenuItemDetailStateModel.Config.ADDING
                )

                navigateDirections(StoreToMenuItemDetailAction(arguments), null)
            }

            // The as? cast yields null when the activity is null or is not a RootActivity, and in
            // that case no tab is selected.
            StoreViewState.EmptyState -> {
                (activity as? RootActivity)?.selectTab(R.id.log_nav_graph)
            }

            StoreViewState.IdleState -> {
                // The idle state carries no data, so the Empty argument is passed.
                val arguments = MiteVoContracts.Argument.Empty

                navigateDirections(StoreToMiteVoAction(arguments), null)
            }

            is StoreViewState.LoadingState -> {
                // The config is always STANDARD, whatever the loading state holds.
                val arguments = VelviLioStateModel.Config.STANDARD

                navigateDirections(NavToVelviLioAction(arguments), null)
            }

            is StoreViewState.StoreState -> {
                // The cart opens for the state's store, with the second argument null.
                val arguments = CartContracts.Argument.Standard(destination.store, null)

                navigateDirections(StoreToCartAction(arguments), null)
            }
            is StoreViewState.ToggleState -> {
                // When enabled is true, the location selector opens in ONBOARDING mode; when it is
                // false, it opens in STANDARD mode.
                val arguments = if (destination.enabled) {
                    LocationSelectorStateModel.Config.ONBOARDING
                } else LocationSelectorStateModel.Config.STANDARD

                navigateDirections(StoreToLocationSelectorAction(arguments), null)
            }
        }
    }
}
