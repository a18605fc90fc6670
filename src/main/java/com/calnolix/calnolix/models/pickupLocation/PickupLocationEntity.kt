/*
 * Stores a pickup location as a Realm object keyed by an ObjectId, and also gives it a random UUID
 * string id that is indexed for lookups. The class and its properties are open, and every
 * constructor parameter has a default, because Realm subclasses the class and creates instances
 * without arguments.
 */
package com.calnolix.calnolix.models.pickupLocation

import com.calnolix.calnolix.models.location.LocationEntity
import com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

@RealmClass
open class PickupLocationEntity(
		createdAt: Date? = null,
		_id: ObjectId = ObjectId(),
		pickupLocationId: String = UUID.randomUUID().toString(),
		isPrimary: Boolean = false,
		locationDescription: String? = null,
		location: LocationEntity? = null,
		name: String? = null,
		openingHours: RealmList<OpeningTimePeriodEntity> = RealmList(),
		phoneNumber: String? = null,
		storeId: String? = null,
		updatedAt: Date? = null,
		vendorId: String? = null) : RealmObject() {

	open var createdAt = createdAt
    /**
     * The default makes a fresh ObjectId for each new instance, so entities built without an
     * explicit id get distinct primary keys.
     */
    @PrimaryKey open var _id = _id
    @Index open var pickupLocationId = pickupLocationId
	open var isPrimary = isPrimary
	open var locationDescription = locationDescription
    open var location = location
    open var name = name
    /**
     * Defaults to an empty RealmList rather than null, so opening periods can be added right away.
     */
    open var openingHours: RealmList<OpeningTimePeriodEntity> = openingHours
    open var phoneNumber = phoneNumber
    open var storeId = storeId
    open var updatedAt = updatedAt
    open var vendorId = vendorId


}
