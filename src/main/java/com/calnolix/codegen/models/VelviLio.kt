package com.calnolix.codegen.models

import br.h_2

/**
 * All fields are nullable with null defaults, so callers must handle each being absent; `state`
 * accepts any String.
 */
data class VelviLio (

    @h_2(name = "available_locations") var availableLocations: List<Location>?      = null,
    @h_2(name = "state"               ) var state             : String?                 = null,
    @h_2(name = "stores"              ) var stores            : List<VelviLioOption>?       = null,
    @h_2(name = "subtitle"            ) var subtitle          : String?                 = null,
    @h_2(name = "title"               ) var title             : String?                 = null

)
