package com.calnolix.codegen.models

import br.h_2
import java.io.Serializable

/**
 * Properties that define an intended action to respond to an API error state.
 */
data class ApiErrorAction(

    @h_2(name = "title")
    var title: String? = null,

    @h_2(name = "style")
    var style: String? = null,

    @h_2(name = "link_url")
    var linkUrl: String? = null
) : Serializable
