/*
 * Carries one nullable string, mapped to the JSON key mongo_partition.
 */
package com.calnolix.codegen.models

import json.JsonName

data class MigrateToRealmPayload(
    @JsonName(name = "mongo_partition") var mongoPartition: String? = null,
)
