/*
 * Holds one purchase order's checkout data as a single mutable, serializable record. Every
 * property is nullable and defaults to null, so an empty order can be created and filled in step
 * by step.
 */
package com.calnolix.calnolix.models.purchaseOrder

import com.calnolix.calnolix.models.card.CardModel
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.paymentSummary.PaymentSummaryModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.purchaseOrderLineItem.PurchaseOrderLineItemModel
import com.calnolix.calnolix.models.shippingOption.ShippingOptionModel
import app.checkout.distribution.FulfillmentType
import java.io.Serializable

/**
 * Data-class equals and hashCode use all twelve properties, so changing a var alters equality.
 * Java serialization also succeeds only if every non-null nested value is itself Serializable.
 */
data class PurchaseOrderModel(
  var clientSecret: String? = null,
  var deliveryLocation: LocationModel? = null,
  var distributionMethod: FulfillmentType? = null,
  var distributionMethods: List<FulfillmentType>? = null,
  var id: String? = null,
  var defaultCard: CardModel? = null,
  var lineItems: List<PurchaseOrderLineItemModel>? = null,
  var shippingOptionId: String? = null,
  var shippingOptions: List<ShippingOptionModel>? = null,
  var paymentSummary: PaymentSummaryModel? = null,
  var pickupLocation: PickupLocationModel? = null,
  var storeId: String? = null
) : Serializable
