/*
 * Holds one direction's text, its number and an id read from the _id key, each null when absent.
 */
package com.calnolix.codegen.models

import json.Json

data class Direction (
        @Json(name = "direction_description")
        var directionDescription: String? = null,

        @Json(name = "direction_number")
        var directionNumber: Int? = null,

        @Json(name = "_id")
        var id: String? = null
)
