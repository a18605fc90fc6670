/*
 * Single-field payload carrying a recipeId, which stays null unless set.
 */
package com.calnolix.codegen.models

import json.FieldName

data class RemoveFavoriteMealPayload(@FieldName(name="recipeId") var recipeId: String? = null)
