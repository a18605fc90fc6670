package com.calnolix.codegen.models

import br.h_2

/**
 * Every field is nullable and defaults to null, so a no-argument instance is valid and any field
 * may be absent. `type` is a plain String rather than StoreSectionType, so values outside that
 * enum are kept unchecked.
 */
data class StoreSection (

    @h_2(name = "_id"               ) var id              : String?                 = null,
    @h_2(name = "title"             ) var title           : String?                 = null,
    @h_2(name = "subtitle"          ) var subtitle        : String?                 = null,
    @h_2(name = "sort_number"       ) var sortNumber      : Int?                    = null,
    @h_2(name = "type"              ) var type            : String?                 = null,
    @h_2(name = "menu_items"        ) var menuItems       : List<MenuItem>?              = null,
    @h_2(name = "categories"        ) var categories      : List<ProductCategory>?            = null,
    @h_2(name = "available_locations") var availableLocations: List<Location>?      = null

)
