package com.calnolix.calnolix.models.shippingOption

import com.calnolix.codegen.models.ShippingOption

import app.checkout.distribution.FulfillmentType
import app.currency.CurrencyCode
import app.util.AppUtils
import app.util.CurrencyCodeLookup
import lookup.EnumLookup

object ShippingOptionMapper {

    /**
     * Enum fields are looked up from their raw strings, and each delivery date is parsed in list
     * order. A null deliveryRange stays null and an empty one stays empty.
     */
    fun mapFromJsonToModel(option: ShippingOption?): ShippingOptionModel? {
        return option?.let {
            ShippingOptionModel(
                id = it.id,
                price = it.price,
                title = it.title,
                distributionMethod = EnumLookup.find(FulfillmentType.Companion, it.distributionMethod),
                currencyCode = CurrencyCodeLookup.find(CurrencyCode.Companion, it.currencyCode),
                deliveryRange = it.deliveryRange?.map { deliveryDate -> AppUtils.toDate(deliveryDate) }
            )
        }
    }

    /**
     * Enums are written back as their value and code strings.
     */
    fun mapFromModelToJson(model: ShippingOptionModel?): ShippingOption? {
        return model?.let {
            ShippingOption(
                id = it.id,
                price = it.price,
                title = it.title,
                distributionMethod = it.distributionMethod?.value,
                currencyCode = it.currencyCode?.code,
                deliveryRange = it.deliveryRange?.map { deliveryDate -> AppUtils.toZonedDateTime(deliveryDate, null, 1) }
            )
        }
    }

}
