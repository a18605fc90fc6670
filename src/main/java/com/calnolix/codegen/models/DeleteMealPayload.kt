/*
 * Carries the single recipeId key, which stays null when the payload omits it.
 */
package com.calnolix.codegen.models

import json.Json

data class DeleteMealPayload (
        @Json(name = "recipeId")
        var recipeId: String? = null
)
