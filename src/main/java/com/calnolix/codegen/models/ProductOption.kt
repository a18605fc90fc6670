package com.calnolix.codegen.models

import br.h_2

/**
 * values is nullable, so null and an empty list are distinct; sortNumber may be null.
 */
data class ProductOption(
    @h_2(name = "_id")
    @field:h_2(name = "_id")
    var id: String? = null,
    @h_2(name = "menu_item_id")
    @field:h_2(name = "menu_item_id")
    var menuItemId: String? = null,
    @h_2(name = "name")
    @field:h_2(name = "name")
    var name: String? = null,
    @h_2(name = "sort_number")
    @field:h_2(name = "sort_number")
    var sortNumber: Int? = null,
    @h_2(name = "values")
    @field:h_2(name = "values")
    var values: List<String>? = null
)
