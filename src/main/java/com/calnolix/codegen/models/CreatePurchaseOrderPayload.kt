package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Purchase order
 *
 * @property customerFirstName first name of customer
 * @property customerLastName last name of customer
 * @property customerPhoneNumber phone number of customer
 * @property customerStripeId stripe identifier of customer
 * @property deliveryLocation delivery location for the order
 * @property deviceFingerprint device fingerprint
 * @property distributionMethod method to distribute order items
 * @property shippingOptionId Shopify shipping option selected by the customer
 * @property lineItems line items in the purchase order
 * @property orderId order identifier
 * @property pickupLocation pickup location for the order
 * @property promoCode promo code
 * @property storeId identifier for the associated store
 * @property vendorStripeId stripe identifier of vendor
 */
data class CreatePurchaseOrderPayload (

    /* first name of customer */
    @Json(name = "customer_first_name")
    var customerFirstName: String? = null,

    /* last name of customer */
    @Json(name = "customer_last_name")
    var customerLastName: String? = null,

    /* phone number of customer */
    @Json(name = "customer_phone_number")
    var customerPhoneNumber: String? = null,

    /* stripe identifier of customer */
    @Json(name = "customer_stripe_id")
    var customerStripeId: String? = null,

    /* delivery location for the order */
    @Json(name = "delivery_location")
    var deliveryLocation: Location? = null,

    /* device fingerprint */
    @Json(name = "device_fingerprint")
    var deviceFingerprint: String? = null,

    /* method to distribute order items */
    @Json(name = "distribution_method")
    var distributionMethod: String? = null,

    /* Shopify shipping option selected by the customer */
    @Json(name = "shopify_shipping_option_id")
    var shippingOptionId: String? = null,

    /* line items in the purchase order */
    @Json(name = "line_items")
    var lineItems: List<CreatePurchaseOrderLineItemPayload>? = null,

    /* order identifier */
    @Json(name = "order_id")
    var orderId: String? = null,

    /* pickup location for the order */
    @Json(name = "pickup_location")
    var pickupLocation: PickupLocation? = null,

    /* promo code */
    @Json(name = "promo_code")
    var promoCode: String? = null,

    /* identifier for the associated store */
    @Json(name = "store_id")
    var storeId: String? = null,

    /* stripe identifier of vendor */
    @Json(name = "vendor_stripe_id")
    var vendorStripeId: String? = null

)
