package com.calnolix.codegen.models

import br.h_2

/**
 * Each constant's value repeats its h_2 name; keep both strings equal when adding or renaming
 * sizes.
 */
enum class MenuItemSizeType(val value: String) {
    @h_2(name = "regular")
    REGULAR("regular"),

    @h_2(name = "large")
    LARGE("large")
}
