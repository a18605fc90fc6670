/*
 * In-app address value that can be serialized, turned into its Realm entity and rendered as
 * display strings. Each string getter joins fields only when the parts it needs are non-empty and
 * yields null otherwise.
 */
package com.calnolix.calnolix.models.address

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single
import java.io.Serializable

data class AddressModel(
    var administrativeArea: String? = null,
    var country: String? = null,
    var countryCode: String? = null,
    var addressId: String? = null,
    var locality: String? = null,
    var postalCode: String? = null,
    var subAdministrativeArea: String? = null,
    var subpremise: String? = null,
    var subThoroughfare: String? = null,
    var thoroughfare: String? = null
) : Serializable, EntityModel<AddressEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<AddressEntity> {
        // The !! cannot fail, because the mapper returns null only for a null model.
        return Single.just(AddressMapper.mapFromModelToEntity(this)!!)
    }

    val formattedAddress: String?
        get() = when {
            // With every part set, 12, Main St, Springfield, IL and 62704 give "12 Main St,
            // Springfield, IL 62704".
            !subThoroughfare.isNullOrEmpty() && !thoroughfare.isNullOrEmpty() && !locality.isNullOrEmpty() && !administrativeArea.isNullOrEmpty() && !postalCode.isNullOrEmpty() -> "$subThoroughfare $thoroughfare, $locality, $administrativeArea $postalCode"
            // Postal code is required here but not printed, so only number and street come out.
            !subThoroughfare.isNullOrEmpty() && !thoroughfare.isNullOrEmpty() && !postalCode.isNullOrEmpty() -> "$subThoroughfare $thoroughfare"
            !thoroughfare.isNullOrEmpty() -> thoroughfare
            else -> null
        }

    val fullStreetAddress: String?
        get() = when {
            !subThoroughfare.isNullOrEmpty() && !thoroughfare.isNullOrEmpty() -> "$subThoroughfare $thoroughfare"
            !thoroughfare.isNullOrEmpty() -> thoroughfare
            else -> null
        }

    val fullAddress: String?
        get() = when {
            // Built on fullStreetAddress, so the result reads "12 Main St Springfield, IL" with no
            // comma after the street; postal code and country are never included.
            !fullStreetAddress.isNullOrEmpty() && !locality.isNullOrEmpty() && !administrativeArea.isNullOrEmpty() -> "$fullStreetAddress $locality, $administrativeArea"
            else -> null
        }

}
