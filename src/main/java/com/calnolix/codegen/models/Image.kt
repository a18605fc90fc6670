package com.calnolix.codegen.models

import br.h_2

/**
 * Every field defaults to null, so each may be absent independently.
 */
data class Image(

    @h_2(name = "public_id")
    var publicId: String? = null,

    @h_2(name = "modifications")
    var modifications: List<String>? = null,

    @h_2(name = "original_file_name")
    var originalFileName: String? = null,

    @h_2(name = "url")
    var url: String? = null
)
