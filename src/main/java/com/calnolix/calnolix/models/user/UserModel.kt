/*
 * Converts a user model into a storable UserEntity. The flat fields are mapped first, then the
 * nested account config and fitness profile are converted through their own toEntitySingle calls
 * and attached once both are ready. Last, it looks up a stored user with the same userId and, if
 * one exists, copies its _id onto the new entity so the write targets that record.
 */
package com.calnolix.calnolix.models.user

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.models.accountConfig.AccountConfigEntity
import com.calnolix.calnolix.models.accountConfig.AccountConfigModel
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileModel
import com.calnolix.calnolix.realm.RealmStore
import app.search.mapToOptionalSingle
import functions.PairCombiner
import java.io.Serializable
import java.util.Date
import app.api.ValueHolder
import io.reactivex.rxjava3.core.Single
import roles.Role

data class UserModel(
    var accountConfig: AccountConfigModel? = null,
    var createdAt: Date? = null,
    var email: String? = null,
    var didMigrateToMongoDbRealm: Boolean? = null,
    var firstName: String? = null,
    var fitnessProfile: FitnessProfileModel? = null,
    var userId: String? = null,
    var lastName: String? = null,
    var phoneNumber: String? = null,
    var roles: List<Role>? = null,
    var stripeId: String? = null,
    var updatedAt: Date? = null,
    var onesignalEmailAuthHash: String? = null,
    var onesignalExternalIdAuthHash: String? = null
) : Serializable, EntityModel<UserEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<UserEntity> {
        // The !! throws when this method is called, before any Single is built, if the mapper
        // returns null.
        val entity: UserEntity = UserMapper.mapFromModelToEntity(this)!!
        // A null account config becomes an empty holder, so the zip below still receives a value
        // and entity.accountConfig ends up null.
        val accountConfigSingle: Single<ValueHolder<AccountConfigEntity>> = accountConfig?.toEntitySingle(realmStore)
            ?.mapToOptionalSingle { it }
            ?: Single.just(ValueHolder(null))
        val fitnessProfileSingle: Single<ValueHolder<FitnessProfileEntity>> = fitnessProfile?.toEntitySingle(realmStore)
            ?.mapToOptionalSingle { it }
            ?: Single.just(ValueHolder(null))

        // The zip waits for both nested conversions; if either fails, the returned Single fails
        // and the lookup never runs.
        return Single.zip(accountConfigSingle, fitnessProfileSingle, PairCombiner())
            .flatMap { (accountConfigOptional, fitnessProfileOptional) ->
                entity.fitnessProfile = fitnessProfileOptional.value
                entity.accountConfig = accountConfigOptional.value
                // The lookup runs only after both nested entities are set and matches on this
                // model's userId; with no match the entity keeps the _id the mapper gave it.
                com.calnolix.calnolix.realm.QueryBuilder(false, UserEntity::class.java)
                    .apply { addQuery { equalTo("userId", this@UserModel.userId) } }
                    .findFirst()
                    .map { existingEntity ->
                        // Reuse the stored entity's id so the write updates the existing record
                        existingEntity.value?._id?.let { entity._id = it }
                        entity
                    }
            }
    }
}
