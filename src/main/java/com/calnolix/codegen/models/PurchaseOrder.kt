package com.calnolix.codegen.models

import json.JsonName

/**
 * Every field defaults to null, so absent keys stay null. id maps to "_id". shippingOptionId maps
 * to "shopify_shipping_option_id" and is held apart from the shippingOptions list.
 */
data class PurchaseOrder (
    @JsonName("client_secret")
    var clientSecret: String? = null,
    @JsonName("delivery_location")
    var deliveryLocation: Location? = null,
    @JsonName("distribution_method")
    var distributionMethod: String? = null,
    @JsonName("default_card")
    var defaultCard: Card? = null,
    @JsonName("distribution_methods")
    var distributionMethods: List<String>? = null,
    @JsonName("_id")
    var id: String? = null,
    @JsonName("line_items")
    var lineItems: List<PurchaseOrderLineItem>? = null,
    @JsonName("shipping_options")
    var shippingOptions: List<ShippingOption>? = null,
    @JsonName("shopify_shipping_option_id")
    var shippingOptionId: String? = null,
    @JsonName("payment_summary")
    var paymentSummary: PaymentSummary? = null,
    @JsonName("pickup_location")
    var pickupLocation: PickupLocation? = null,
    @JsonName("promo_code")
    var promoCode: String? = null,
    @JsonName("store_id")
    var storeId: String? = null
)
