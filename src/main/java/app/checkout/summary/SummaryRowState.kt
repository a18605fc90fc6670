/*
 * Models each row of the checkout summary as a sealed subtype. Each subtype holds its display
 * state, and location and line-item rows also hold their backing model. getRowKey gives each row a
 * key.
 */
package app.checkout.summary

import com.calnolix.calnolix.models.location.LocationModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel
import com.calnolix.calnolix.models.salesOrderLineItem.SalesOrderLineItemModel

sealed class SummaryRowState {
  /**
   * Returns the model's id when there is one, else the subclass name, so a null location or id
   * falls back to the class name. Rows of a fixed type, such as two TAX rows, get the same key.
   * The when has no else, so a new subtype needs its own branch here.
   */
  fun getRowKey(): String {
    return when (this) {
      is DELIVERY_LOCATION -> location?.locationId ?: javaClass.name
      is PICKUP_LOCATION -> location?.pickupLocationId ?: javaClass.name
      is LINE_ITEM -> lineItem.id ?: javaClass.name
      is SHIP_DATES,
      is SUBTOTAL,
      is PROMO_CODE,
      is SHIPPING,
      is TAX,
      is TOTAL          -> javaClass.name
    }
  }

  data class DELIVERY_LOCATION(val state: DetailRow, val location: LocationModel?) : SummaryRowState()
  data class PICKUP_LOCATION(val state: DetailRow, val location: PickupLocationModel?) : SummaryRowState()
  data class SHIP_DATES(val state: DetailRow) : SummaryRowState()
  data class LINE_ITEM(val state: LineItemRow, val lineItem: SalesOrderLineItemModel) : SummaryRowState()
  data class SUBTOTAL(val state: PaymentSummaryRow) : SummaryRowState()
  data class PROMO_CODE(val state: PaymentSummaryRow) : SummaryRowState()
  data class SHIPPING(val state: PaymentSummaryRow) : SummaryRowState()
  data class TAX(val state: PaymentSummaryRow) : SummaryRowState()
  data class TOTAL(val state: PaymentSummaryRow) : SummaryRowState()
}
