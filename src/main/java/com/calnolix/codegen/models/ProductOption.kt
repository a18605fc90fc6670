/*
 * Holds one named option of a menu item with its list of string values, as Moshi JSON.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * sortNumber rejects non-integer JSON numbers, and values stays null, not empty, when its key is
 * absent.
 */
data class ProductOption(
    @Json(name = "_id")
    @field:Json(name = "_id")
    var id: String? = null,
    @Json(name = "menu_item_id")
    @field:Json(name = "menu_item_id")
    var menuItemId: String? = null,
    @Json(name = "name")
    @field:Json(name = "name")
    var name: String? = null,
    @Json(name = "sort_number")
    @field:Json(name = "sort_number")
    var sortNumber: Int? = null,
    @Json(name = "values")
    @field:Json(name = "values")
    var values: List<String>? = null
)
