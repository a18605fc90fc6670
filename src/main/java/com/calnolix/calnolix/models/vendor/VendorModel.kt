/*
 * Holds a vendor's profile as a mutable, Serializable data class whose properties are all nullable
 * and default to null, so VendorModel() with no arguments is valid; VendorMapper fills it from the
 * generated Vendor type and converts it back.
 */
package com.calnolix.calnolix.models.vendor

import app.checkout.distribution.FulfillmentType
import app.currency.CurrencyCode
import app.model.valuetype.ValueType
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.location.LocationModel
import java.io.Serializable
import java.util.Date

data class VendorModel(
  var accountEmail:String?=null,
  var coverImage:ImageModel?=null,
  var createdAt:Date?=null,
  var currencyCode:CurrencyCode?=null,
  var description:String?=null,
  var distributionMethods:List<FulfillmentType>?=null,
  var distributionScheduleType:ValueType?=null,
  var iconImage: ImageModel?=null,
  var id:String?=null,
  var location:LocationModel?=null,
  var name:String?=null,
  var phoneNumber:String?=null,
  var supportEmail:String?=null,
  var updatedAt:Date?=null
):Serializable
