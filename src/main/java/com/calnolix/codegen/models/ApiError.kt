package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Properties that define an API error.
 */
data class ApiError(

    @Json(name = "code")
    var code: ApiErrorCode? = null,

    @Json(name = "message")
    var message: String? = null,

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "actions")
    var actions: List<ApiErrorAction>? = null,

    @Json(name = "debug_description")
    var debugDescription: String? = null
)
