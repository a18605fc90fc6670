/*
 * Carries the single savedMealId key, which stays null when the payload omits it.
 */
package com.calnolix.codegen.models

import json.Json

data class DeleteFSSavedMealPayload (
        @Json(name = "savedMealId")
        var savedMealId: String? = null
)
