/*
 * Models three row kinds of a pickup location screen: hours, phone number and directions. Each row
 * pairs its display state with the model or value it shows. The identifier function derives a
 * string key for each row.
 */
package pickuplocation

import app.search.formatInt
import com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodModel
import com.calnolix.calnolix.models.pickupLocation.PickupLocationModel

sealed class PickupLocationItem {
  data class HOURS(
        val state: HoursRow,
        val timePeriod: OpeningTimePeriodModel,
  ) : PickupLocationItem()

  data class PHONE_NUMBER(
        val state: InfoRow,
        val phoneNumber: String?,
  ) : PickupLocationItem()

  data class DIRECTIONS(
        val state: InfoRow,
        val pickupLocation: PickupLocationModel,
  ) : PickupLocationItem()

  // Falls back to the class name when no specific identifier is available.
  fun identifier(): String {
    /**
     * Rows differ only through the pickup location id or the weekday formatted by formatInt. Every
     * PHONE_NUMBER row gets its class name. So does a DIRECTIONS row with no id and an HOURS row
     * with no weekday.
     */
    return when (this) {
      is DIRECTIONS -> pickupLocation.pickupLocationId ?: javaClass.name
      is PHONE_NUMBER -> javaClass.name
      is HOURS -> timePeriod.weekday?.let { it.formatInt() } ?: javaClass.name
    }
  }
}
