/*
 * Returns its LocationModel argument unchanged, for use as a mapper.
 */
package app.checkout

import com.calnolix.calnolix.models.location.LocationModel

object IdentityLocationFunction : Function1<LocationModel, LocationModel> {
    override fun invoke(s: LocationModel): LocationModel = s
}
