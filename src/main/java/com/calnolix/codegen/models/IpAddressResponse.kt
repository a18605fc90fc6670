package com.calnolix.codegen.models

import br.h_2

/**
 * ipAddress stays null unless set, so callers must handle a missing address.
 */
data class IpAddressResponse(

    @h_2(name = "ip")
    var ipAddress: String? = null
)
