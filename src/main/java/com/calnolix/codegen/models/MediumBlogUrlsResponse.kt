/*
 * Wraps the JSON urls list; the list and each entry may be null.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class MediumBlogUrlsResponse(
    @Json(name = "urls")
    var urls: List<String?>? = null
)
