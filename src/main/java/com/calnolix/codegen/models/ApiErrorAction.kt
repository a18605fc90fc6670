package com.calnolix.codegen.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Properties that define an intended action to respond to an API error state.
 */
data class ApiErrorAction(

    @Json(name = "title")
    var title: String? = null,

    @Json(name = "style")
    var style: String? = null,

    @Json(name = "link_url")
    var linkUrl: String? = null
) : Serializable
