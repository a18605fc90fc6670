package com.calnolix.codegen.models

import br.h_2

/**
 * Each constant's value string repeats its h_2 name; keep both identical.
 */
enum class HeightUnit(val value: String) {
    @h_2(name = "in") IN("in"),
    @h_2(name = "cm") CM("cm")
}
