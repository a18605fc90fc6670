/*
 * Holds one optional integer dietHabit code under the JSON key dietHabit.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class SetDietaryPreferencePayload (

    @Json(name = "dietHabit") var dietHabit: Int? = null

)
