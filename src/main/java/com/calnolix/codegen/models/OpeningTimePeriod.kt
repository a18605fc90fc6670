/*
 * Models an opening window for a weekday, mapping snake_case JSON keys to camelCase properties;
 * times stay unparsed strings.
 */
package com.calnolix.codegen.models

import json.SerializedName

data class OpeningTimePeriod (
    @SerializedName(name = "open_time") var openTime: String? = null,
    @SerializedName(name = "close_time") var closeTime: String? = null,
    @SerializedName(name = "weekday") var weekday: Int? = null,
)
