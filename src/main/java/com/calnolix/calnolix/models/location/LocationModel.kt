/*
 * Turns a serializable location into a stored entity and builds display strings from its address
 * and place kind. Saving maps the model to an entity, converts the nested address, attaches it,
 * and then looks up a stored entity with the same locationId so the new entity takes over that
 * entity's _id. The three description properties only read the address and type.
 */
package com.calnolix.calnolix.models.location

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.address.AddressEntity
import com.calnolix.calnolix.models.address.AddressModel
import com.calnolix.calnolix.realm.RealmStore
import java.io.Serializable
import java.util.Date
import app.api.ValueHolder
import app.search.mapToOptionalSingle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import app.place.PlaceKind

data class LocationModel(
  var address: AddressModel? = null,
  var createdAt: Date? = null,
  var formattedAddress: String? = null,
  var locationId: String? = null,
  var isPrimary: Boolean? = null,
  var latitude: Double? = null,
  var longitude: Double? = null,
  var name: String? = null,
  var type: PlaceKind? = null,
  var updatedAt: Date? = null
) : Serializable, EntityModel<LocationEntity> {

  override fun toEntitySingle(realmStore: RealmStore): Single<LocationEntity> {
    val newEntity = LocationMapper.mapFromModelToEntity(this)!!
    // With no address, an empty holder stands in so flatMap still runs and the entity's address
    // ends up null.
    val addressSingle = address?.toEntitySingle(realmStore)?.mapToOptionalSingle {
      it
    } ?: Single.just(ValueHolder<AddressEntity>(null))

    return addressSingle.flatMap { address -> saveWithAddress(newEntity, realmStore, this, address) }
  }

  private fun saveWithAddress(
    entity: LocationEntity,
    realmStore: RealmStore,
    model: LocationModel,
    address: ValueHolder<AddressEntity>
  ): SingleSource<LocationEntity> {
    entity.address = address.value
    return com.calnolix.calnolix.realm.QueryBuilder<LocationEntity>(false, LocationEntity::class.java).apply {
      addQuery { equalTo("locationId", model.locationId) }
    }.findFirst().map { existingEntity -> keepExistingId(entity, existingEntity) }
  }

  // Reuses the id of an already stored location with the same locationId
  private fun keepExistingId(
    entity: LocationEntity,
    existingEntity: ValueHolder<LocationEntity>
  ): LocationEntity {
    val existing = existingEntity.value?._id
    // With no stored match, the entity keeps whatever _id the mapper gave it.
    if (existing != null) entity._id = existing
    return entity
  }

  val cityStateDescription: String?
    get() {
      var description: String? = null
      // Both parts are required: locality "Austin" with a null area gives null, not "Austin,
      // null".
      if (address?.locality != null && address?.administrativeArea != null) {
        description = "${address?.locality}, ${address?.administrativeArea}"
      }
      return description
    }

  val displayDescription: String?
    get() {
      val isExplorePlace =
        type == PlaceKind.ExplorePlace || type == PlaceKind.ApproxLocation
      // For these two kinds, each missing address part falls back to the type's displayName; a
      // null locality with area "TX" gives "displayName, TX".
      if (isExplorePlace) {
        val locality = address?.locality ?: type?.displayName
        val admin = address?.administrativeArea ?: type?.displayName
        return "$locality, $admin"
      }
      // Other or null types prefer name, then street address, then locality.
      return name ?: address?.fullStreetAddress ?: address?.locality
    }

  val shippingDescription: String?
    get() {
      // A null type gives name or street address, with no locality fallback; explore kinds use
      // label instead of displayName.
      return type?.let {
        if (it == PlaceKind.ExplorePlace || it == PlaceKind.ApproxLocation) {
          (address?.locality ?: it.label) + ", " + (address?.administrativeArea
            ?: it.label)
        } else if (it == PlaceKind.CurrentLocation ||
          it == PlaceKind.PickupPlace
        ) {
          // Current and pickup places never fall back to locality.
          name ?: address?.fullStreetAddress
        } else {
          name ?: address?.fullStreetAddress ?: address?.locality
        }
      } ?: name ?: address?.fullStreetAddress
    }
}
