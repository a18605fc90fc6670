package com.calnolix.codegen.models

import br.h_2

/**
 * androidVersion has no default, so every construction must pass it, unlike the other fields.
 */
data class LoginWithFacebookPayload(

    @h_2(name = "email")
    var email: String? = null,

    @h_2(name = "id")
    var id:String? = null,

    @h_2(name = "name")
    var name: String? = null,

    @h_2(name = "token")
    var token: String? = null,

    @h_2(name = "android_version")
    var androidVersion:Int
)
