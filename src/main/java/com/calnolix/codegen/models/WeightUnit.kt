/*
 * Lists two weight units, each holding its lowercase string value.
 */
package com.calnolix.codegen.models

import json.JsonName

enum class WeightUnit(val value: String) {
    @JsonName(name = "lbs")
    LBS("lbs"),

    @JsonName(name = "kg")
    KG("kg")
}
