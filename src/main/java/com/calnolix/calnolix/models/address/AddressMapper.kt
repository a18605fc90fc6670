/*
 * Converts addresses among three shapes: the Realm AddressEntity, the in-app AddressModel and the
 * generated Address JSON type. Each function returns null for null input and otherwise copies
 * fields one for one. Only the model and JSON shapes carry an id, so an address passed model to
 * entity to model comes back with a null addressId.
 */
package com.calnolix.calnolix.models.address

import com.calnolix.codegen.models.Address

object AddressMapper {

    fun mapFromEntityToModel(entity: AddressEntity?): AddressModel? {
        // Null in gives null out; no empty model is made.
        entity ?: return null
        return AddressModel(
            administrativeArea = entity.administrativeArea,
            country = entity.country,
            countryCode = entity.countryCode,
            locality = entity.locality,
            postalCode = entity.postalCode,
            subAdministrativeArea = entity.subAdministrativeArea,
            subThoroughfare = entity.subThoroughfare,
            subpremise = entity.subpremise,
            thoroughfare = entity.thoroughfare
        )
    }

    fun mapFromJsonToModel(address: Address?): AddressModel? {
        // The JSON id becomes addressId, the one field the entity path cannot supply.
        address ?: return null
        return AddressModel(
            administrativeArea = address.administrativeArea,
            countryCode = address.countryCode,
            locality = address.locality,
            postalCode = address.postalCode,
            country = address.country,
            subAdministrativeArea = address.subAdministrativeArea,
            subThoroughfare = address.subThoroughfare,
            subpremise = address.subpremise,
            thoroughfare = address.thoroughfare,
            addressId = address.id
        )
    }

    fun mapFromModelToEntity(model: AddressModel?): AddressEntity? {
        // addressId is dropped here because AddressEntity has no field for it.
        model ?: return null
        return AddressEntity(
            administrativeArea = model.administrativeArea,
            country = model.country,
            countryCode = model.countryCode,
            locality = model.locality,
            postalCode = model.postalCode,
            subAdministrativeArea = model.subAdministrativeArea,
            subThoroughfare = model.subThoroughfare,
            subpremise = model.subpremise,
            thoroughfare = model.thoroughfare
        )
    }

    fun mapFromModelToJson(model: AddressModel?): Address? {
        // Reverses mapFromJsonToModel, writing addressId back as id; fields left null stay null in
        // the JSON object.
        model ?: return null
        return Address(
            administrativeArea = model.administrativeArea,
            country = model.country,
            countryCode = model.countryCode,
            id = model.addressId,
            locality = model.locality,
            postalCode = model.postalCode,
            thoroughfare = model.thoroughfare,
            subAdministrativeArea = model.subAdministrativeArea,
            subpremise = model.subpremise,
            subThoroughfare = model.subThoroughfare
        )
    }

}
