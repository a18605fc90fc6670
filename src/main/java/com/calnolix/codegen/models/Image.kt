/*
 * Moshi maps one image's JSON keys onto nullable fields that default to null, so any missing key
 * stays null.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class Image(

    @Json(name = "public_id")
    var publicId: String? = null,

    @Json(name = "modifications")
    var modifications: List<String>? = null,

    @Json(name = "original_file_name")
    var originalFileName: String? = null,

    @Json(name = "url")
    var url: String? = null
)
