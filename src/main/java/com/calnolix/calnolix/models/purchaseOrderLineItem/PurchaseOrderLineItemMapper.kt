/*
 * Converts line items between the generated JSON type and the app model, copying only id and
 * quantity; a null input gives null.
 */
package com.calnolix.calnolix.models.purchaseOrderLineItem

import com.calnolix.codegen.models.PurchaseOrderLineItem

object PurchaseOrderLineItemMapper {
  fun mapFromJsonToModel(item: PurchaseOrderLineItem?): PurchaseOrderLineItemModel? = item?.let {
    PurchaseOrderLineItemModel(
        id = item.id,
        quantity = item.quantity
    )
  }

  /**
   * Both fields are copied as they are, so a round trip keeps them unchanged.
   */
  fun mapFromModelToJson(model: PurchaseOrderLineItemModel?): PurchaseOrderLineItem? = model?.let {
    PurchaseOrderLineItem(
        id = model.id,
        quantity = model.quantity
    )
  }
}
