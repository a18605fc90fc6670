/*
 * Holds one checkout snapshot built in CheckoutInteractor.showStoreDetails. The card, client
 * secret and distribution methods are taken from the purchase order, and distributionMethods is
 * empty rather than null.
 */
package com.calnolix.calnolix.modules.checkout

import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import com.calnolix.calnolix.models.user.UserModel
import app.checkout.distribution.FulfillmentType

data class CheckoutData(
    val purchaseOrder: PurchaseOrderModel,
    val user: UserModel?,
    val card: CardModel?,
    val shippingOption: ShippingOptionModel?,
    val clientSecret: String?,
    val distributionMethods: List<FulfillmentType>
)
