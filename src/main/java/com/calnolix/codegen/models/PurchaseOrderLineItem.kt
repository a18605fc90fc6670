/*
 * Mutable holder for an id and a quantity, both null by default.
 */
package com.calnolix.codegen.models

import json.FieldName

data class PurchaseOrderLineItem(
    @FieldName(name = "_id") var id: String? = null,
    @FieldName(name = "quantity") var quantity: Double? = null
)
