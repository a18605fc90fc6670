/*
 * Holds the app-side store-selection data that VelviLioMapper fills, with every field mutable and
 * optional. Serializable lets it pass through Java serialization when its nested values allow it.
 */
package com.calnolix.calnolix.models.velviLio

import app.store.StoreType
import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.velviLioOption.VelviLioOptionModel
import java.io.Serializable

data class VelviLioModel(
    var availableLocations: List<LocationModel>? = null,
    var state: StoreType? = null,
    var stores: List<VelviLioOptionModel>? = null,
    var subtitle: String? = null,
    var title: String? = null
) : Serializable
