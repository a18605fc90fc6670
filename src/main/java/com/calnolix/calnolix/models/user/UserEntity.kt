/*
 * Realm-stored user record, with its account config and fitness profile nested as Realm objects
 * and its roles kept as plain strings. UserMapper converts it to and from UserModel.
 */
package com.calnolix.calnolix.models.user

import com.calnolix.calnolix.models.accountConfig.AccountConfigEntity
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity
import io.realm.RealmList
import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

/**
 * Every construction gets a fresh ObjectId and a random UUID userId unless the caller passes them.
 * The defaults on all fields let Realm build it with no arguments.
 */
open class UserEntity (

    var accountConfig: AccountConfigEntity? = null,

    var createdAt: Date? = null,

    var email: String? = null,

    var firstName: String? = null,

    var fitnessProfile: FitnessProfileEntity? = null,

    var _id: ObjectId = ObjectId(),

    var userId: String? = UUID.randomUUID().toString(),

    var lastName: String? = null,

    var phoneNumber: String? = null,

    var roles: RealmList<String> = RealmList(),

    var stripeId: String? = null,

    var updatedAt: Date? = null
): RealmObject()
