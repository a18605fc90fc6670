/*
 * Converts users between the Realm entity, the app-side UserModel and the generated JSON User.
 * Each mapping returns null for null input and hands account config and fitness profile to their
 * own mappers. Roles are strings in the entity and JSON but Role values in the model.
 */
package com.calnolix.calnolix.models.user

import com.calnolix.codegen.models.User
import com.calnolix.calnolix.models.accountConfig.AccountConfigMapper
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileMapper
import app.util.toDate2
import transport.util.userRoleFromString
import io.realm.RealmList
import roles.Role
import java.util.UUID

object UserMapper {

    /**
     * Role strings that userRoleFromString maps to null are silently dropped. The migration flag
     * and OneSignal hashes are not stored in the entity, so they are not passed here.
     */
    fun mapFromEntityToModel(entity: UserEntity?): UserModel? {
        if (entity == null) return null
        return UserModel(
            accountConfig = AccountConfigMapper.mapFromEntityToModel(entity.accountConfig),
            createdAt = entity.createdAt,
            email = entity.email,
            fitnessProfile = FitnessProfileMapper.mapFromEntityToModel(entity.fitnessProfile),
            userId = entity.userId,
            firstName = entity.firstName,
            lastName = entity.lastName,
            phoneNumber = entity.phoneNumber,
            roles = entity.roles.toList().mapNotNull { Role.userRoleFromString(it) },
            stripeId = entity.stripeId,
            updatedAt = entity.updatedAt,
        )
    }

    /**
     * The user id is also handed to the account config mapper. A missing roles list stays null
     * here, while from the entity it is always a list.
     */
    fun mapFromJsonToModel(user: User?): UserModel? {
        if (user == null) return null
        return UserModel(
            accountConfig = AccountConfigMapper.mapFromJsonToModel(user.accountConfig, user.id),
            createdAt = user.createdAt?.toDate2(),
            email = user.email,
            didMigrateToMongoDbRealm = user.didMigrateToMongoDbRealm,
            fitnessProfile = FitnessProfileMapper.mapFromJsonToModel(user.fitnessProfile),
            userId = user.id,
            firstName = user.firstName,
            lastName = user.lastName,
            phoneNumber = user.phoneNumber,
            stripeId = user.stripeId,
            roles = user.roles?.mapNotNull { Role.userRoleFromString(it) },
            updatedAt = user.updatedAt?.toDate2(),
            onesignalExternalIdAuthHash = user.onesignalExternalIdAuthHash,
            onesignalEmailAuthHash = user.onesignalEmailAuthHash,
        )
    }

    /**
     * A null userId gets a new random UUID, so two calls on the same id-less model give different
     * ids. The _id is never taken from the model. Roles are saved by enum name, and null roles
     * become an empty list.
     */
    fun mapFromModelToEntity(model: UserModel?): UserEntity? {
        if (model == null) return null
        return UserEntity(
            AccountConfigMapper.mapFromModelToEntity(model.accountConfig),
            model.createdAt,
            model.email,
            model.firstName,
            FitnessProfileMapper.mapFromModelToEntity(model.fitnessProfile),
            userId = model.userId ?: UUID.randomUUID().toString(),
            lastName = model.lastName,
            phoneNumber = model.phoneNumber,
            roles = RealmList(*model.roles?.map { it.name }?.toTypedArray() ?: emptyArray()),
            stripeId = model.stripeId,
            updatedAt = model.updatedAt
        )
    }
}
