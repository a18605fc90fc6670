/*
 * Converts locations between the in-app LocationModel, the Realm LocationEntity and the generated
 * Location JSON type, and builds models from Android geocoder Address results and Places Place
 * results. Nested addresses are passed to AddressMapper, and the address id is derived from the
 * location id plus an "_ADDRESS" suffix. Every mapper except mapFromPlaceToModel returns null for
 * a null input. The object holds no state, so calls can come in any order.
 */
package com.calnolix.calnolix.models.location

import app.address.type.AddressType
import android.location.Address
import com.calnolix.codegen.models.Location
import com.calnolix.calnolix.models.address.AddressMapper
import com.calnolix.calnolix.models.address.AddressModel
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import app.util.DataUtils.fromLocationTypeString
import app.util.toDate2
import app.util.toZonedDateTime
import java.util.Date
import java.util.UUID
import app.place.PlaceKind

object LocationMapper {

    /**
     * Returns the first component whose type strings, translated by the when below, include the
     * requested AddressType. Strings with no mapping become null and mapNotNull drops them. For
     * example, types ["locality", "political"] become [TypeLocality] and match TypeLocality. The
     * result is null when components is null or nothing matches.
     */
    private fun getAddressComponentForType(addressType: AddressType, components: AddressComponents?) = components
        ?.asList()
        ?.find { component ->
            component
                .types
                .mapNotNull {
                    // Only these nine strings are recognised, so requesting any other AddressType
                    // never finds a component.
                    when (it) {
                        "street_number" -> AddressType.TypeStreetNumber
                        "route" -> AddressType.TypeRoute
                        "locality" -> AddressType.TypeLocality
                        "sublocality_level_1" -> AddressType.TypeSubLocalityLevel1
                        "administrative_area_level_1" -> AddressType.TypeAdministrativeAreaLevel1
                        "administrative_area_level_2" -> AddressType.TypeAdministrativeAreaLevel2
                        "country" -> AddressType.TypeCountry
                        "postal_code" -> AddressType.TypePostalCode
                        "subpremise" -> AddressType.TypeSubpremise
                        else -> null
                    }
                }
                .contains(addressType)
        }

    fun mapFromAddressToModel(address: Address?): LocationModel? = address?.let {
        // A single UUID is used twice: as the location id and, with a suffix, as the address id.
        // For example, "abc" gives "abc_ADDRESS".
        val addressUuid = UUID.randomUUID().toString()
        // The AddressModel arguments are positional, so their order must follow AddressModel's
        // constructor. isPrimary, name and type keep the model's defaults.
        LocationModel(
            address = AddressModel(
                it.adminArea,
                it.countryName,
                it.countryCode,
                "${addressUuid}_ADDRESS",
                it.locality,
                it.postalCode,
                it.subAdminArea,
                it.premises,
                it.subThoroughfare,
                it.thoroughfare
            ),
            createdAt = Date(),
            formattedAddress = it.getAddressLine(0),
            locationId = addressUuid,
            latitude = it.latitude,
            longitude = it.longitude,
            updatedAt = Date()
        )
    }

    fun mapFromEntityToModel(entity: LocationEntity?) = entity?.let {
        // This is the reverse of mapFromModelToEntity. The stored type string goes back through
        // PlaceKind.fromLocationTypeString.
        LocationModel(
            address = AddressMapper.mapFromEntityToModel(it.address),
            createdAt = it.createdAt,
            formattedAddress = it.formattedAddress,
            locationId = it.locationId,
            isPrimary = it.isPrimary,
            latitude = it.latitude,
            longitude = it.longitude,
            name = it.name,
            type = PlaceKind.fromLocationTypeString(it.type),
            updatedAt = it.updatedAt
        )
    }

    fun mapFromJsonToModel(location: Location?) = location?.let {
        // The address id comes from the JSON address. When that is missing, it falls back to
        // "<location id>_ADDRESS", for example "L1_ADDRESS", or just "_ADDRESS" when the location
        // id is also null. The copy only runs when AddressMapper returns an address.
        LocationModel(
            address = AddressMapper.mapFromJsonToModel(it.address)?.copy(addressId = it.address?.id ?: "${it.id ?: ""}_ADDRESS"),
            createdAt = it.createdAt?.toDate2(),
            formattedAddress = it.formattedAddress,
            locationId = it.id,
            isPrimary = it.isPrimary,
            latitude = it.latitude,
            longitude = it.longitude,
            name = it.name,
            type = PlaceKind.fromLocationTypeString(it.type),
            updatedAt = it.updatedAt?.toDate2()
        )
    }

    fun mapFromModelToEntity(model: LocationModel?) = model?.let {
        // Missing values are filled in here: a fresh UUID for locationId, false for isPrimary and
        // 0.0 for the coordinates. As a result, the entity always has an id even when the model
        // has none.
        LocationEntity(
            address = AddressMapper.mapFromModelToEntity(it.address),
            createdAt = it.createdAt,
            formattedAddress = it.formattedAddress,
            locationId = it.locationId ?: UUID.randomUUID().toString(),
            isPrimary = it.isPrimary ?: false,
            latitude = it.latitude ?: 0.0,
            longitude = it.longitude ?: 0.0,
            name = it.name,
            type = it.type?.type,
            updatedAt = it.updatedAt
        )
    }

    fun mapFromModelToJson(locationModel: LocationModel?) = locationModel?.let {
        // Each return@let null makes the whole call return null. A missing latitude or longitude,
        // or an address AddressMapper cannot map, gives no Location at all rather than a partial
        // one.
        Location(
            id = it.locationId,
            latitude = it.latitude ?: return@let null,
            longitude = it.longitude ?: return@let null,
            isPrimary = it.isPrimary,
            address = AddressMapper.mapFromModelToJson(it.address) ?: return@let null,
            createdAt = it.createdAt?.toZonedDateTime(),
            formattedAddress = it.formattedAddress,
            updatedAt = it.updatedAt?.toZonedDateTime(),
            name = it.name,
            type = it.type?.type
        )
    }

    /**
     * The Place must not be null, and the result is never null.
     */
    fun mapFromPlaceToModel(place: Place): LocationModel {
        // One UUID serves as the location id and, suffixed, as the address id
        val locationId = UUID.randomUUID().toString()
        // Locality falls back to sublocality_level_1. The admin areas and the country code use
        // shortName, while the other fields use name. A null latLng leaves both coordinates null,
        // and mapFromModelToJson later turns such a model into null.
        return LocationModel(
            address = AddressModel(
                getAddressComponentForType(AddressType.TypeAdministrativeAreaLevel1, place.addressComponents)?.shortName,
                getAddressComponentForType(AddressType.TypeCountry, place.addressComponents)?.name,
                getAddressComponentForType(AddressType.TypeCountry, place.addressComponents)?.shortName,
                "${locationId}_ADDRESS",
                getAddressComponentForType(AddressType.TypeLocality, place.addressComponents)?.name ?: getAddressComponentForType(
                    AddressType.TypeSubLocalityLevel1, place.addressComponents
                )?.name,
                getAddressComponentForType(AddressType.TypePostalCode, place.addressComponents)?.name,
                getAddressComponentForType(AddressType.TypeAdministrativeAreaLevel2, place.addressComponents)?.shortName,
                getAddressComponentForType(AddressType.TypeSubpremise, place.addressComponents)?.name,
                getAddressComponentForType(AddressType.TypeStreetNumber, place.addressComponents)?.name,
                getAddressComponentForType(AddressType.TypeRoute, place.addressComponents)?.name
            ),
            createdAt = Date(),
            formattedAddress = place.address,
            locationId = locationId,
            latitude = place.latLng?.latitude,
            longitude = place.latLng?.longitude,
            name = place.name,
            updatedAt = Date()
        )
    }
}
