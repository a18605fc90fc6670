package com.calnolix.codegen.models

import com.squareup.moshi.Json

//Type of food. Can be &#39;brand&#39; or &#39;generic&#39;.
@Suppress("EnumEntryName")
enum class FoodType(val value: String){
    /**
     * Moshi matches the capitalised JSON names, not the constant names.
     */
    @Json(name = "Brand") BRAND ("Brand"),
    @Json(name = "Generic") GENERIC ("Generic")
}
