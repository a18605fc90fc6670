/*
 * Holds the Moshi-mapped JSON body that sets a mongo_realm_id string.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

/**
 * Unlike the other payloads here, the id is required and non-null.
 */
data class SetMongoRealmIdPayload (

    @Json(name = "mongo_realm_id")
    var mongoRealmId: String

)
