/*
 * Converts checkout purchase orders in both directions between the generated PurchaseOrder JSON
 * type and PurchaseOrderModel. Scalar fields are copied as they are, and nested objects go to
 * their own mappers: location, card, line item, shipping option, payment summary and pickup
 * location. Fulfillment methods go through FulfillmentType.fromValue one way and back by name the
 * other. Both functions are stateless and return null for a null input.
 */
package com.calnolix.calnolix.models.purchaseOrder

import app.checkout.distribution.FulfillmentType
import com.calnolix.codegen.models.PurchaseOrder
import com.calnolix.calnolix.models.card.CardMapper
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.paymentSummary.PaymentSummaryMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.purchaseOrderLineItem.PurchaseOrderLineItemMapper
import com.calnolix.calnolix.models.shippingOption.ShippingOptionMapper
import lookup.fromValue

/**
 * <h1>PurchaseOrderMapper</h1>
 *
 * PurchaseOrderMapper handles any mapping between PurchaseOrder and PurchaseOrderModel.
 *
 **/

object PurchaseOrderMapper {

    /* --------------------------------------
      Entry Points
      -------------------------------------- */

    /**
     * Takes any PurchaseOrder JSON and maps to a PurchaseOrderModel
     */
    fun mapFromJsonToModel(purchaseOrder: PurchaseOrder?): PurchaseOrderModel? =
        when (purchaseOrder) {

            // If a purchaseOrder was passed in
            is PurchaseOrder ->
                PurchaseOrderModel(
                    clientSecret = purchaseOrder.clientSecret,
                    deliveryLocation = LocationMapper.mapFromJsonToModel(purchaseOrder.deliveryLocation),
                    distributionMethod = FulfillmentType.fromValue(purchaseOrder.distributionMethod),
                    distributionMethods = purchaseOrder.distributionMethods?.mapNotNull {
                        // Each distribution method string is looked up separately, and entries for
                        // which fromValue gives null are dropped. The result is made mutable for
                        // the model, while a null list stays null rather than becoming empty.
                        FulfillmentType.fromValue(it)
                    }?.toMutableList(),
                    id = purchaseOrder.id,
                    defaultCard = CardMapper.mapFromJsonToModel(purchaseOrder.defaultCard),
                    lineItems = purchaseOrder.lineItems?.map {
                        // Line items whose nested mapping yields null are removed, so the model
                        // list can be shorter than the JSON list. A null list stays null.
                        PurchaseOrderLineItemMapper.mapFromJsonToModel(it)
                    }?.filterNotNull()?.toMutableList(),
                    shippingOptionId = purchaseOrder.shippingOptionId,
                    shippingOptions = purchaseOrder.shippingOptions?.map {
                        // Shipping options follow the same rule: null results from the nested
                        // mapper are dropped, and a missing list stays null.
                        ShippingOptionMapper.mapFromJsonToModel(it)
                    }?.filterNotNull()?.toMutableList(),
                    paymentSummary = PaymentSummaryMapper.mapFromJsonToModel(purchaseOrder.paymentSummary),
                    pickupLocation = PickupLocationMapper.mapFromJsonToModel(purchaseOrder.pickupLocation),
                    storeId = purchaseOrder.storeId,
                )

            // else if nothing was passed in
            else -> null
        }

    /**
     * Takes any PurchaseOrderModel and maps to a PurchaseOrder JSON
     */
    fun mapFromModelToJson(
        purchaseOrder: PurchaseOrderModel?,
    ): PurchaseOrder? = when (purchaseOrder) {

        // If a purchaseOrder was passed in
        is PurchaseOrderModel ->
            PurchaseOrder(
                clientSecret = purchaseOrder.clientSecret,
                deliveryLocation = LocationMapper.mapFromModelToJson(purchaseOrder.deliveryLocation),
                distributionMethod = purchaseOrder.distributionMethod?.name,
                distributionMethods = purchaseOrder.distributionMethods?.map {
                    // Fulfillment types are written back by name, both for the single
                    // distributionMethod above and for each entry in this list. A null list stays
                    // null.
                    it.name
                },
                id = purchaseOrder.id,
                defaultCard = CardMapper.mapFromModelToJson(purchaseOrder.defaultCard),
                lineItems = purchaseOrder.lineItems?.map {
                    // Unlike the JSON-to-model direction, the filtered lists here stay read-only
                    // lists. Line items for which the nested mapper returns null are dropped.
                    PurchaseOrderLineItemMapper.mapFromModelToJson(it)
                }?.filterNotNull(),
                shippingOptionId = purchaseOrder.shippingOptionId,
                shippingOptions = purchaseOrder.shippingOptions?.map {
                    // Shipping options are dropped where the nested mapper returns null, and a
                    // null list in the model stays null in the JSON.
                    ShippingOptionMapper.mapFromModelToJson(it)
                }?.filterNotNull(),
                paymentSummary = PaymentSummaryMapper.mapFromModelToJson(purchaseOrder.paymentSummary),
                pickupLocation = PickupLocationMapper.mapFromModelToJson(purchaseOrder.pickupLocation),
                storeId = purchaseOrder.storeId
            )

        // else if nothing was passed in
        else -> null
    }

}
