/*
 * Moshi @FromJson hook that turns a loosely typed map payload into a CreateFoodResponse: it wraps
 * the map in a JSONObject, reads the nested food_id value, and decodes any error object with a
 * reflective Moshi adapter.
 */
package com.calnolix.calnolix.models.createFoodResponse

import app.common.CommonUtils
import com.calnolix.codegen.models.CreateFoodResponse
import com.calnolix.codegen.models.FatSecretError
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject

class CreateFoodResponseJsonAdapter {
    /**
     * Separate Moshi instance with Kotlin reflection support, used here only to decode the error
     * object.
     */
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    @FromJson
    fun fromJson(data: Any): CreateFoodResponse {
        // Extract the value from the payload food_id value
        val map = data as? Map<*, *>
        val jsonData = CommonUtils.runSafely { JSONObject(map) }
        val foodId = jsonData?.optJSONObject("food_id")
        // optString gives an empty string when value is missing, but the result is null if food_id
        // is absent or not an object.
        val foodIdValue = foodId?.optString("value")

        // Extract the error object
        val errorJson = jsonData?.optJSONObject("error")
        // When there is no error object, errorJson is null and its toString is "null".
        val error = CommonUtils.runSafely { moshi.adapter(FatSecretError::class.java).fromJson(errorJson.toString()) }

        return CreateFoodResponse(foodIdValue, error)
    }
}
