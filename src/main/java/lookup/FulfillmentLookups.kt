package lookup

import app.checkout.distribution.FulfillmentType

/** The fulfillment type with this name; null for an unknown or missing name. */
fun FulfillmentType.Companion.fromValue(value: String?): FulfillmentType? =
    listOf(FulfillmentType.Pickup, FulfillmentType.Delivery).firstOrNull { it.name == value }
