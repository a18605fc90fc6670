package com.calnolix.codegen.models

import br.h_2

/**
 * Properties that define an API error.
 */
data class ApiError(

    @h_2(name = "code")
    var code: ApiErrorCode? = null,

    @h_2(name = "message")
    var message: String? = null,

    @h_2(name = "title")
    var title: String? = null,

    @h_2(name = "actions")
    var actions: List<ApiErrorAction>? = null,

    @h_2(name = "debug_description")
    var debugDescription: String? = null
)
