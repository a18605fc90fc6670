package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Both fields default to null, so a token can be built without a login date.
 */
data class SetDeviceTokenPayload (

  @h_2(name = "deviceToken") var deviceToken : String?     = null,
  @h_2(name = "loginDate"  ) var loginDate   : ZonedDateTime?  = null

)
