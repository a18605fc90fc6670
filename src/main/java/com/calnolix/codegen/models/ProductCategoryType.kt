package com.calnolix.codegen.models

import br.h_2

/**
 * value repeats each constant's annotation name; keep the two strings identical.
 */
enum class ProductCategoryType(val value: String) {
    @h_2(name = "dietary")
    DIETARY("dietary"),
    @h_2(name = "meal")
    MEAL("meal")
}
