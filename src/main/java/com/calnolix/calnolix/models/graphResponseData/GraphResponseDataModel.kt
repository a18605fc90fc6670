/*
 * Serializable data class of optional profile fields, each defaulting to null, with gender held as
 * a TaggedValue.
 */
package com.calnolix.calnolix.models.graphResponseData

import app.model.value.TaggedValue

data class GraphResponseDataModel (
    val email: String? = null,
    val firstName: String? = null,
    val gender: TaggedValue? = null,
    val id: String? = null,
    val lastName: String? = null
): java.io.Serializable
