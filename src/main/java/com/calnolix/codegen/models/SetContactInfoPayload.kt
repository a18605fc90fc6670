package com.calnolix.codegen.models

import br.h_2

/**
 * Annotation names stay snake_case, so renaming a property leaves its annotated name unchanged.
 */
data class SetContactInfoPayload(
  @h_2(name = "first_name") var firstName: String? = null,
  @h_2(name = "last_name") var lastName: String? = null,
  @h_2(name = "phone_number") var phoneNumber: String? = null,
)
