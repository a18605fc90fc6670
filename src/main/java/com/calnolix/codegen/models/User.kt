/*
 * Maps a user record to and from JSON through Moshi, renaming snake_case keys to camelCase
 * properties and reading the key "_id" into id; nested AccountConfig and FitnessProfile objects
 * parse with their own models.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * Every property is a nullable var defaulting to null, so a partial JSON object still parses; the
 * two ZonedDateTime fields need a matching adapter on the Moshi instance, since Moshi has none
 * built in.
 */
data class User (
    @Json(name = "account_config") var accountConfig: AccountConfig? = null,
    @Json(name = "created_at") var createdAt: ZonedDateTime? = null,
    @Json(name = "did_migrate_to_mongo_db_realm") var didMigrateToMongoDbRealm: Boolean? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "first_name") var firstName: String? = null,
    @Json(name = "fitness_profile") var fitnessProfile: FitnessProfile? = null,
    @Json(name = "_id") var id: String? = null,
    @Json(name = "last_name") var lastName: String? = null,
    @Json(name = "phone_number") var phoneNumber: String? = null,
    @Json(name = "roles") var roles: List<String>? = null,
    @Json(name = "stripe_id") var stripeId: String? = null,
    @Json(name = "updated_at") var updatedAt: ZonedDateTime? = null,
    @Json(name = "onesignal_email_auth_hash") var onesignalEmailAuthHash: String? = null,
    @Json(name = "onesignal_external_id_auth_hash") var onesignalExternalIdAuthHash: String? = null
)
