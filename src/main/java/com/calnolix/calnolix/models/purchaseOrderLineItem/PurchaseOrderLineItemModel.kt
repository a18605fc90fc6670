/*
 * Serializable line item; quantity is a Double, so it may be fractional.
 */
package com.calnolix.calnolix.models.purchaseOrderLineItem

import java.io.Serializable

data class PurchaseOrderLineItemModel (
        var id: String? = null,
        var quantity: Double? = null) : Serializable
