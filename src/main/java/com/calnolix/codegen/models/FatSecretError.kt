/*
 * Carries an error code and message that Moshi decodes from JSON.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class FatSecretError (

  @Json(name = "code"    ) var code    : Int?    = null,
  @Json(name = "message" ) var message : String? = null

)
