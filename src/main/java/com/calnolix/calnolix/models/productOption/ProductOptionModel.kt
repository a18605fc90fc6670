/*
 * Mutable, Serializable product option whose productId holds the JSON menuItemId; all fields
 * default to null.
 */
package com.calnolix.calnolix.models.productOption

import java.io.Serializable

data class ProductOptionModel (
        var id: String? = null,
        var productId: String? = null,
        var name: String? = null,
        var sortNumber: Int? = null,
        var values: List<String>?= null) : Serializable
