package com.calnolix.codegen.models

import br.h_2

/**
 * Every field defaults to null, so an empty instance can be built and the email filled in later.
 */
data class SendPasswordResetRequestPayload(
  @h_2(name = "email") var email: String? = null,
)
