package com.calnolix.codegen.models

import br.h_2

/**
 * Each `value` repeats its h_2 name; keep the two identical.
 */
enum class StoreSectionType (val value: String){
@h_2(name = "category") CATEGORY("category"),
    @h_2(name = "menu_item") MENU_ITEM("menu_item"),
    @h_2(name = "location") LOCATION("location"),
    @h_2(name = "vendor") VENDOR("vendor");
}
