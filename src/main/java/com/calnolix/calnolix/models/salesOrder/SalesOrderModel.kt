/*
 * Holds a sales order as the app uses it; every field is nullable with a null default, so an order
 * built with no arguments or only partly filled is valid.
 */
package com.calnolix.calnolix.models.salesOrder

import app.checkout.distribution.FulfillmentType
import app.order.OrderStatus
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.paymentSummary.PaymentSummaryModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.salesOrderLineItem.SalesOrderLineItemModel
import com.calnolix.calnolix.models.vendor.VendorModel
import java.io.Serializable
import java.util.Date

/**
 * SalesOrderMapper.mapFromJsonToModel fills these properties by position, so reordering them
 * changes which values land where.
 */
data class SalesOrderModel (
    var createdAt: Date? = null,

    var deliveryLocation: LocationModel? = null,

    var distributionMethod: FulfillmentType? = null,

    var id: String? = null,

    var lineItems: List<SalesOrderLineItemModel>? = null,

    var paymentSummary: PaymentSummaryModel? = null,

    var pickupLocation: PickupLocationModel? = null,

    var status: OrderStatus? = null,

    var storeId: String? = null,

    var updatedAt: Date? = null,

    var vendor: VendorModel? = null
): Serializable
