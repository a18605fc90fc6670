/*
 * Turns each CheckoutAction into a navigation call for the checkout screen. It passes each
 * destination the arguments it needs: a store, a sales order or a location-selector config. Every
 * call passes null as the second argument.
 */
package com.calnolix.calnolix.modules.checkout

import androidx.navigation.ActionOnlyNavDirections
import app.checkout.AddressCallbacks
import app.checkout.CheckoutAction
import app.checkout.CheckoutToLocationSelectorArgs
import app.checkout.CheckoutToOrderConfirmationAction
import app.checkout.CheckoutToPickupLocationSelectorAction
import app.checkout.CheckoutToPromoCodeEntryAction
import app.checkout.PaymentSummaryCallbacks
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.locationSelector.state.LocationSelectorStateModel
import app.router.BaseActivity

/**
 * Maps checkout actions to navigation. Every action first passes through showItems before
 * any navigation here.
 */
class CheckoutRouter(
    activity: BaseActivity?,
    private val interactor: PaymentSummaryCallbacks?
) : BaseRouter(activity),
    AddressCallbacks {

    override fun showAddressSelector(destination: CheckoutAction) {
        showItems(destination)

        // ResetAction and BackAction match by equality with their single instances, and the others
        // match by type. An action matching none gets no navigation beyond showItems.
        when (destination) {
            is CheckoutAction.CloseAction -> {
                // Close goes to the card list through an action-only direction, so no arguments
                // are sent.
                navigateDirections(ActionOnlyNavDirections(R.id.action_checkoutFragment_to_cardListFragment),
                    null)
            }

            CheckoutAction.ResetAction -> {
                // From here, the location selector always opens with the STANDARD config.
                val config = LocationSelectorStateModel.Config.STANDARD
                navigateDirections(
                    CheckoutToLocationSelectorArgs(
                        config
                    ), null)
            }

            CheckoutAction.BackAction -> {
                navigateDirections(
                    ActionOnlyNavDirections(R.id.action_checkoutFragment_to_contactEntryFragment),
                     null
                )
            }

            is CheckoutAction.ShowStoreAction -> {

                // A store without an id triggers no navigation. The id is the only argument sent
                // to promo code entry.
                destination.store.id?.let {

                    navigateDirections(CheckoutToPromoCodeEntryAction(it), null)
                }
            }

            is CheckoutAction.ShowOrderConfirmationAction -> {
                // Both the sales order and the store are passed to the confirmation screen.
                navigateDirections(
                    CheckoutToOrderConfirmationAction(
                        destination.salesOrder,
                        destination.store
                    ), null)
            }

            is CheckoutAction.ShowStoreDetailsAction -> {
                // Only the store is passed to the pickup location selector.
                navigateDirections(
                    CheckoutToPickupLocationSelectorAction(destination.store),
                    null
                )
            }
        }
    }
}
