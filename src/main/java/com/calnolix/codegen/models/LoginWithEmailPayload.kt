package com.calnolix.codegen.models

import br.h_2

/**
 * Both credentials default to null, so a payload can exist with either missing.
 */
data class LoginWithEmailPayload(

    @h_2(name = "email")
    var email: String? = null,

    @h_2(name = "password")
    var password: String? = null
)
