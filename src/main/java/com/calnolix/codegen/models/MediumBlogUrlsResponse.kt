package com.calnolix.codegen.models

import br.h_2

/**
 * Both the list and each entry may be null; check both before use.
 */
data class MediumBlogUrlsResponse(
    @h_2(name = "urls")
    var urls: List<String?>? = null
)
