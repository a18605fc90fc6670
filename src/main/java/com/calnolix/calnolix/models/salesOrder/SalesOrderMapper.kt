/*
 * Converts sales orders in both directions between the generated SalesOrder JSON type and the
 * app's SalesOrderModel. Each nested part (delivery and pickup locations, line items, payment
 * summary, vendor) is handed to its own mapper. Timestamps are converted with toDate2 going in and
 * toZonedDateTime going out. A null input gives a null output in either direction, and absent
 * nested values stay null. The object holds no state, so its two methods can be called in any
 * order.
 */
package com.calnolix.calnolix.models.salesOrder

import app.order.OrderStatus
import com.calnolix.codegen.models.SalesOrder
import com.calnolix.calnolix.models.location.LocationMapper
import com.calnolix.calnolix.models.paymentSummary.PaymentSummaryMapper
import com.calnolix.calnolix.models.pickupLocation.PickupLocationMapper
import com.calnolix.calnolix.models.salesOrderLineItem.SalesOrderLineItemMapper
import com.calnolix.calnolix.models.vendor.VendorMapper
import app.checkout.distribution.FulfillmentType
import lookup.fromValue
import app.util.toDate2
import app.util.toZonedDateTime

object SalesOrderMapper {

     /**
      * Fields are passed by position, so they must follow SalesOrderModel's declaration order;
      * swapping createdAt with updatedAt, or id with storeId, would still compile because their
      * types match.
      */
     fun mapFromJsonToModel(inputJson: SalesOrder?): SalesOrderModel? {
         return inputJson?.let {
            // Line items that the child mapper turns into null are dropped, and a status string
            // outside the five listed, such as "pending", becomes null.
            SalesOrderModel(
                inputJson.createdAt?.toDate2(),
                LocationMapper.mapFromJsonToModel(inputJson.deliveryLocation),
                FulfillmentType.fromValue(inputJson.distributionMethod),
                inputJson.id,
                inputJson.lineItems?.mapNotNull { SalesOrderLineItemMapper.mapFromJsonToModel(it) },
                PaymentSummaryMapper.mapFromJsonToModel(inputJson.paymentSummary),
                PickupLocationMapper.mapFromJsonToModel(inputJson.pickupLocation),
                when (inputJson.status) {
                    "canceled" -> OrderStatus.Canceled
                    "created" -> OrderStatus.Created
                    "fulfilled" -> OrderStatus.Fulfilled
                    "paid" -> OrderStatus.Paid
                    "refunded" -> OrderStatus.Refunded
                    else -> null
                },
                inputJson.storeId,
                inputJson.updatedAt?.toDate2(),
                VendorMapper.mapFromJsonToModel(inputJson.vendor)
            )
         }
    }

    /**
     * Fields are passed by name, status is written from its value property and distributionMethod
     * from its name property.
     */
    fun mapFromModelToJson(inputModel: SalesOrderModel?): SalesOrder? {
        return inputModel?.let {
            // The second and sixth constructor parameters keep their defaults
            SalesOrder(
                id = inputModel.id,
                createdAt = inputModel.createdAt?.toZonedDateTime(),
                updatedAt = inputModel.updatedAt?.toZonedDateTime(),
                status = inputModel.status?.value,
                deliveryLocation = LocationMapper.mapFromModelToJson(inputModel.deliveryLocation),
                pickupLocation = PickupLocationMapper.mapFromModelToJson(inputModel.pickupLocation),
                distributionMethod = inputModel.distributionMethod?.name,
                lineItems = inputModel.lineItems?.mapNotNull { SalesOrderLineItemMapper.mapFromModelToJson(it) },
                paymentSummary = PaymentSummaryMapper.mapFromModelToJson(inputModel.paymentSummary),
                storeId = inputModel.storeId,
                vendor = VendorMapper.mapFromModelToJson(inputModel.vendor)
            )
        }
    }
}
