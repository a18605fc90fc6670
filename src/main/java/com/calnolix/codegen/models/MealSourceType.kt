package com.calnolix.codegen.models

import br.h_2

/**
 * Each value string equals its h_2 name; change both together when editing constants.
 */
enum class MealSourceType(val value: String) {
    @h_2(name = "delivered") DELIVERED("delivered"),
    @h_2(name = "generated") GENERATED("generated"),
    @h_2(name = "created") CREATED("created"),
    @h_2(name = "search") SEARCH("search")
}
