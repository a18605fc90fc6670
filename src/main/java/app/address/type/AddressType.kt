/*
 * Closed set of address component kinds, one singleton per kind, each carrying its string key.
 * Equality and hashing rest on that key and the exact class. A copy that is a separate instance,
 * such as one produced by deserialization, therefore still equals its singleton.
 */
package app.address.type

import java.io.Serializable
import java.util.Objects

/**
 * Address component types, keyed by their `value`.
 */
public sealed class AddressType(public val value: String) : Serializable {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // A different subclass, or null, is never equal even with the same value.
    if (other?.javaClass != javaClass) return false
    return if (other is AddressType) value == other.value else super.equals(other)
  }

  public override fun hashCode(): Int {
    // Hashing only value keeps hashCode consistent with equals.
    return Objects.hash(value)
  }

  public object TypeStreetNumber : AddressType("street_number")

  public object TypeRoute : AddressType("route")

  public object TypeLocality : AddressType("locality")

  public object TypeSubLocalityLevel1 : AddressType("sublocality_level_1")

  public object TypeAdministrativeAreaLevel1 : AddressType("administrative_area_level_1")

  public object TypeAdministrativeAreaLevel2 : AddressType("administrative_area_level_2")

  public object TypeCountry : AddressType("country")

  public object TypePostalCode : AddressType("postal_code")

  public object TypeSubpremise : AddressType("subpremise")

  public companion object
}
