/*
 * Holds one store section decoded by Moshi, with each property bound to the JSON key named in its
 * @Json annotation, such as _id or sort_number.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Each property is nullable and defaults to null, so a key missing from the JSON leaves it null;
 * type is kept as a plain String.
 */
data class StoreSection (

    @Json(name = "_id"               ) var id              : String?                 = null,
    @Json(name = "title"             ) var title           : String?                 = null,
    @Json(name = "subtitle"          ) var subtitle        : String?                 = null,
    @Json(name = "sort_number"       ) var sortNumber      : Int?                    = null,
    @Json(name = "type"              ) var type            : String?                 = null,
    @Json(name = "menu_items"        ) var menuItems       : List<MenuItem>?              = null,
    @Json(name = "categories"        ) var categories      : List<ProductCategory>?            = null,
    @Json(name = "available_locations") var availableLocations: List<Location>?      = null

)
