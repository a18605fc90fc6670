/*
 * Enumerates line item types, each carrying its JSON string.
 */
package com.calnolix.codegen.models

import json.JsonName

enum class SalesOrderLineItemType(val value: String) {
    @JsonName(name = "menu_item")
    ITEM("menu_item")
}
