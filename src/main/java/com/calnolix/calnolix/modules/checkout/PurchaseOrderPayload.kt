/*
 * Carries the inputs that CheckoutInteractor.showStoreDetails combines before building a purchase
 * order. Every field but lineItems may be null, and lineItems is an empty list when the cart or
 * its items are missing.
 */
package com.calnolix.calnolix.modules.checkout

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemModel
import com.calnolix.calnolix.models.user.UserModel
import app.checkout.distribution.FulfillmentType

data class PurchaseOrderPayload(
    val distributionMethod: FulfillmentType?,
    val shippingOption: ShippingOptionModel?,
    val deliveryLocation: LocationModel?,
    val user: UserModel?,
    val pickupLocation: PickupLocationModel?,
    val lineItems: List<ShoppingCartItemModel>,
    val promoCode: String?
)
