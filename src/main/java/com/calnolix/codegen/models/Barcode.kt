package com.calnolix.codegen.models

import br.h_2

/**
 * Both fields may be null, so neither is guaranteed to be present.
 */
data class Barcode(
    @h_2(name = "food_id")
    var foodId: String? = null,

    @h_2(name = "error")
    var error: FatSecretError? = null
)
