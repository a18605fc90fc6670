/*
 * Pairs an optional device token with an optional ThreeTenBP login timestamp, both null by
 * default.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

data class SetDeviceTokenPayload (

  @Json(name = "deviceToken") var deviceToken : String?     = null,
  @Json(name = "loginDate"  ) var loginDate   : ZonedDateTime?  = null

)
