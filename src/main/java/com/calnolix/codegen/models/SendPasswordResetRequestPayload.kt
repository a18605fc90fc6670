/*
 * Carries one optional email address, which Moshi maps to the JSON key email.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class SendPasswordResetRequestPayload(
  @Json(name = "email") var email: String? = null,
)
