package com.calnolix.codegen.models

import json.JsonName

/**
 * Every field is nullable with a default, so a missing key stays null. id is read from
 * "shopify_product_option_id", not "id".
 */
data class ProductSkuOptionValue (
    @JsonName("shopify_product_option_id")
    var id: String? = null,
    @JsonName("value")
    var `value`: String? = null,
    @JsonName("name")
    var name: String? = null
)
