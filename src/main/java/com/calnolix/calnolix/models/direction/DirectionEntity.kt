/*
 * Realm-stored direction record holding a description and a number that defaults to 0, never null.
 */
package com.calnolix.calnolix.models.direction

import io.realm.RealmObject

open class DirectionEntity(
    directionDescription: String? = null,
    directionNumber: Long = 0L
) : RealmObject() {

    var directionDescription: String? = directionDescription

    var directionNumber: Long = directionNumber
}
