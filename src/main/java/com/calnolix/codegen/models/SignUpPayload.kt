/*
 * Carries sign-up fields bound to JSON keys through JsonName.
 */
package com.calnolix.codegen.models

import json.JsonName

/**
 * androidVersion is non-null with no default, so every construction must pass it.
 */
data class SignUpPayload(@JsonName(name = "name") var name: String? = null,
                         @JsonName(name = "email") var email: String? = null,
                         @JsonName(name = "password") var password: String? = null,
                         @JsonName(name = "android_version") var androidVersion: Int)
