package com.calnolix.codegen.models

import br.h_2

/**
 * Both fields default to null; data-class equality compares code and message.
 */
data class FatSecretError (

  @h_2(name = "code"    ) var code    : Int?    = null,
  @h_2(name = "message" ) var message : String? = null

)
