package com.calnolix.codegen.models

import json.JsonName

/**
 * The JSON key "_id" maps to id; absent images or titles stay null.
 */
data class StoreHeader(@JsonName(name = "cover_image") var coverImage: Image? = null,
                       @JsonName(name = "icon_image") var iconImage: Image? = null,
                       @JsonName(name = "_id") var id: String? = null,
                       @JsonName(name = "title") var title: String? = null,
                       @JsonName(name = "subtitle") var subtitle: String? = null)
