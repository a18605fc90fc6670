/*
 * Serializable holder for one option value, with every field nullable and null by default.
 */
package com.calnolix.calnolix.models.productSkuOptionValue

import java.io.Serializable

data class ProductSkuOptionValueModel (
    var optionValueId: String? = null,
    var value: String? = null,
    var name: String? = null
) : Serializable
