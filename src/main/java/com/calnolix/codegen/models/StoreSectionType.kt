package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Each `value` repeats its Json name; keep the two identical.
 */
enum class StoreSectionType (val value: String){
@Json(name = "category") CATEGORY("category"),
    @Json(name = "menu_item") MENU_ITEM("menu_item"),
    @Json(name = "location") LOCATION("location"),
    @Json(name = "vendor") VENDOR("vendor");
}
