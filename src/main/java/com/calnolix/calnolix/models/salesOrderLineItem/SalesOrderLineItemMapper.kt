/*
 * Converts a sales order line item between the generated JSON class and the app's model, in both
 * directions. Each direction returns null for null input and passes the image through ImageMapper.
 * Dates, currency, size and type are converted with their own helpers, and a null field stays
 * null. On the way in, the free-form type string is narrowed to a single MenuKey.
 */
package com.calnolix.calnolix.models.salesOrderLineItem

import com.calnolix.codegen.models.SalesOrderLineItem
import com.calnolix.calnolix.models.image.ImageMapper
import app.currency.CurrencyCode
import lookup.fromCode
import app.util.toDate2
import app.util.toZonedDateTime
import lookup.fromValue
import app.menu.MenuKey
import app.display.size.CardSize

object SalesOrderLineItemMapper {
     fun mapFromJsonToModel(item: SalesOrderLineItem?): SalesOrderLineItemModel? {
         // A null item yields null, not an empty model, so callers must handle a missing line
         // item.
         if(item == null) { return null }
         // Fields are copied one to one. Only the type is narrowed: any string other than
         // "menu_item" becomes null.
         return SalesOrderLineItemModel(
             createdAt = item.createdAt?.toDate2(),
             currencyCode = CurrencyCode.fromCode(item.currencyCode),
             description = item.description,
             estimatedDistributionDate = item.estimatedDistributionDate?.toDate2(),
             id = item.id,
             image = ImageMapper.mapFromJsonToModel(item.image),
             name = item.name,
             quantity = item.quantity,
             price = item.price,
             size = CardSize.fromValue(item.size),
             // Only "menu_item" is a known line item type
             type = if (item.type == "menu_item") MenuKey.MenuItem2 else null,
             updatedAt = item.updatedAt?.toDate2()
         )
     }

     fun mapFromModelToJson(model: SalesOrderLineItemModel?): SalesOrderLineItem? {
         // Null model maps to null, mirroring the forward direction.
         if(model == null) {return null}
         // Each model field is converted back through its own accessor: currency through code,
         // size through value, type through key. The ?. chains keep absent values as null JSON
         // fields.
         return SalesOrderLineItem(
             createdAt = model.createdAt?.toZonedDateTime(),
             currencyCode = model.currencyCode?.code,
             description = model.description,
             estimatedDistributionDate = model.estimatedDistributionDate?.toZonedDateTime(),
             image = ImageMapper.mapFromModelToJson(model.image),
             name = model.name,
             quantity = model.quantity,
             price = model.price,
             id = model.id,
             size = model.size?.value,
             type = model.type?.key,
             updatedAt = model.updatedAt?.toZonedDateTime()
         )
     }
}
