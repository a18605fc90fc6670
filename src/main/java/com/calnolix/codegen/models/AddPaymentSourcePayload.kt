package com.calnolix.codegen.models

/**
 * The sole field defaults to null, so AddPaymentSourcePayload() builds an empty payload.
 */
data class AddPaymentSourcePayload (
    @br.h_2(name = "token")
    var token: String? = null
)
