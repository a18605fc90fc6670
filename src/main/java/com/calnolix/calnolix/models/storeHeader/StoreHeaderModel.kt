/*
 * A mutable, serializable header for a store, with cover and icon images, id, title and subtitle,
 * all optional.
 */
package com.calnolix.calnolix.models.storeHeader

import com.calnolix.calnolix.models.image.ImageModel
import java.io.Serializable

data class StoreHeaderModel(
    var coverImage: ImageModel? = null,
    var iconImage: ImageModel? = null,
    var id: String? = null,
    var title: String? = null,
    var subtitle: String? = null
): Serializable
