/*
 * Converts a shipping option between the generated API class ShippingOption and
 * ShippingOptionModel, with null mapping to null. The id, price and title copy unchanged, while
 * the distribution method, currency and delivery dates change type in each direction.
 */
package com.calnolix.calnolix.models.shippingOption

import com.calnolix.codegen.models.ShippingOption

import app.checkout.distribution.FulfillmentType
import app.currency.CurrencyCode
import app.util.toDate2
import app.util.toZonedDateTime
import lookup.fromCode
import lookup.fromValue

object ShippingOptionMapper {

    /**
     * A null deliveryRange stays null; otherwise each date maps to one Date in the same order.
     */
    fun mapFromJsonToModel(option: ShippingOption?): ShippingOptionModel? {
        return option?.let {
            ShippingOptionModel(
                id = it.id,
                price = it.price,
                title = it.title,
                distributionMethod = FulfillmentType.fromValue(it.distributionMethod),
                currencyCode = CurrencyCode.fromCode(it.currencyCode),
                deliveryRange = it.deliveryRange?.map { deliveryDate -> deliveryDate.toDate2() }
            )
        }
    }

    /**
     * The enum is written out as its name and the currency as its code.
     */
    fun mapFromModelToJson(model: ShippingOptionModel?): ShippingOption? {
        return model?.let {
            ShippingOption(
                id = it.id,
                price = it.price,
                title = it.title,
                distributionMethod = it.distributionMethod?.name,
                currencyCode = it.currencyCode?.code,
                deliveryRange = it.deliveryRange?.map { deliveryDate -> deliveryDate.toZonedDateTime() }
            )
        }
    }

}
