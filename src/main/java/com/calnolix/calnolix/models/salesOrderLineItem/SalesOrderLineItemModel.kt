/*
 * Holds one sales order line item in the app's own types, as built and read by
 * SalesOrderLineItemMapper.
 */
package com.calnolix.calnolix.models.salesOrderLineItem

import com.calnolix.calnolix.models.image.ImageModel
import app.currency.CurrencyCode
import java.io.Serializable
import java.util.Date
import app.menu.MenuKey
import app.display.size.CardSize

/**
 * Every property is a nullable var that defaults to null, so an instance can start empty. For Java
 * serialization to succeed, non-null nested values such as ImageModel must be serializable too.
 */
data class SalesOrderLineItemModel (
    var createdAt: Date? = null,
    var currencyCode: CurrencyCode? = null,
    var description: String? = null,
    var estimatedDistributionDate: Date? = null,
    var id: String? = null,
    var image: ImageModel? = null,
    var name: String? = null,
    var quantity: Double? = null,
    var price: Double? = null,
    var size: CardSize? = null,
    var type: MenuKey? = null,
    var updatedAt: Date? = null
): Serializable
