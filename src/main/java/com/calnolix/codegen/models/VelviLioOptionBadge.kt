package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * The annotation binds id to the JSON key "_id", whatever the property is called.
 */
data class VelviLioOptionBadge(
    @Json(name = "_id") var id: String? = null,

    @Json(name = "title") var title: String? = null,

    @Json(name = "type") var type: String? = null
)
