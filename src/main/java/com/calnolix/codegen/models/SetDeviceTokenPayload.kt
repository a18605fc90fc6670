package com.calnolix.codegen.models

import com.squareup.moshi.Json
import v10.r_2

/**
 * Both fields default to null, so a token can be built without a login date.
 */
data class SetDeviceTokenPayload (

  @Json(name = "deviceToken") var deviceToken : String?     = null,
  @Json(name = "loginDate"  ) var loginDate   : r_2?  = null

)
