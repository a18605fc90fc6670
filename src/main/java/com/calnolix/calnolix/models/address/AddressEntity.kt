/*
 * Realm-persisted record of a postal address's nine string parts; AddressMapper converts it to and
 * from AddressModel, and it keeps no address id.
 */
package com.calnolix.calnolix.models.address

import io.realm.RealmObject

/**
 * Kept open with a defaulted constructor so Realm can subclass it and build it with no arguments.
 */
open class AddressEntity(
    administrativeArea: String? = null,
    country: String? = null,
    countryCode: String? = null,
    locality: String? = null,
    postalCode: String? = null,
    subAdministrativeArea: String? = null,
    subThoroughfare: String? = null,
    subpremise: String? = null,
    thoroughfare: String? = null
) : RealmObject() {

    var administrativeArea: String? = administrativeArea

    var country: String? = country

    var countryCode: String? = countryCode

    var locality: String? = locality

    var postalCode: String? = postalCode

    var subAdministrativeArea: String? = subAdministrativeArea

    var subThoroughfare: String? = subThoroughfare

    var subpremise: String? = subpremise

    var thoroughfare: String? = thoroughfare

}
