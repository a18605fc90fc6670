/*
 * Carries optional first name, last name and phone number, each bound by Moshi to a snake_case
 * JSON key.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class SetContactInfoPayload(
  @Json(name = "first_name") var firstName: String? = null,
  @Json(name = "last_name") var lastName: String? = null,
  @Json(name = "phone_number") var phoneNumber: String? = null,
)
