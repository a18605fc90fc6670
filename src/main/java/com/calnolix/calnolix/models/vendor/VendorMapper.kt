/*
 * Converts between the generated Vendor type and the mutable VendorModel in both directions,
 * copying fields one by one. Image and location fields are handed to ImageMapper and
 * LocationMapper. Dates pass through toDate2 or toZonedDateTime, and code strings are looked up
 * into CurrencyCode, FulfillmentType and ValueType. Neither method keeps state.
 */
package com.calnolix.calnolix.models.vendor

import app.checkout.distribution.FulfillmentType
import app.currency.CurrencyCode
import app.model.valuetype.ValueType
import app.util.toDate2
import app.util.toZonedDateTime
import lookup.fromCode
import com.calnolix.codegen.models.Vendor
import com.calnolix.calnolix.models.image.ImageMapper
import com.calnolix.calnolix.models.location.LocationMapper
import lookup.fromValue

public object VendorMapper {

  fun mapFromJsonToModel(json:Vendor?):VendorModel? {
    // A null Vendor gives null rather than an empty model, and null fields stay null.
    val jsonNotNil = json ?: return null
    // mapNotNull drops each entry that fromValue turns into null, so a three-item list with one
    // such entry becomes two items. Any distributionScheduleType other than the two listed strings
    // becomes null.
    return VendorModel(
        accountEmail = jsonNotNil.accountEmail,
        coverImage = ImageMapper.mapFromJsonToModel(jsonNotNil.coverImage),
        createdAt = jsonNotNil.createdAt?.let { it.toDate2() },
        currencyCode = CurrencyCode.fromCode(jsonNotNil.currencyCode),
        description = jsonNotNil.description,
        distributionMethods = jsonNotNil.distributionMethods?.mapNotNull { value -> (FulfillmentType.fromValue(value))},
        distributionScheduleType = when (jsonNotNil.distributionScheduleType){
          "item_specific" -> ValueType.ItemSpecific
          "next_available" -> ValueType.NextAvailable
          else -> null
        },
        iconImage = ImageMapper.mapFromJsonToModel(jsonNotNil.iconImage),
        id = jsonNotNil.id,
        location = LocationMapper.mapFromJsonToModel(jsonNotNil.location),
        name = jsonNotNil.name,
        phoneNumber = jsonNotNil.phoneNumber,
        supportEmail = jsonNotNil.supportEmail,
        updatedAt = jsonNotNil.updatedAt?.let { it.toDate2() }
    )
  }

  fun mapFromModelToJson(model:VendorModel?):Vendor? {
    // Null gives null; schedule type is written from ValueType.value, but distribution methods
    // from each enum's name.
    val modelNotNil = model ?: return null
    return Vendor(
        accountEmail = modelNotNil.accountEmail,
        coverImage = ImageMapper.mapFromModelToJson(modelNotNil.coverImage),
        createdAt = modelNotNil.createdAt?.let { it.toZonedDateTime() },
        currencyCode = modelNotNil.currencyCode?.code,
        description = modelNotNil.description,
        distributionMethods = modelNotNil.distributionMethods?.map { e -> e.name },
        distributionScheduleType = modelNotNil.distributionScheduleType?.value,
        iconImage = ImageMapper.mapFromModelToJson(modelNotNil.iconImage),
        id = modelNotNil.id,
        location = LocationMapper.mapFromModelToJson(modelNotNil.location),
        name = modelNotNil.name,
        phoneNumber = modelNotNil.phoneNumber,
        supportEmail = modelNotNil.supportEmail,
        updatedAt = modelNotNil.updatedAt?.let { it.toZonedDateTime() }
    )
  }

}
