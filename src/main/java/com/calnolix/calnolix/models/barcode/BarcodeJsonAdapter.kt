/*
 * Builds a Barcode from an untyped map, taking the food id text and a parsed error object out of
 * it.
 */
package com.calnolix.calnolix.models.barcode

import com.calnolix.codegen.models.Barcode
import com.calnolix.codegen.models.FatSecretError
import com.squareup.moshi.Moshi
import app.common.CommonUtils.runSafely
import json.AdapterFactory
import markers.RequestMarker
import org.json.JSONObject

class BarcodeJsonAdapter {
    private val moshi = Moshi.Builder().add(AdapterFactory()).build()

    @RequestMarker
    fun fromJson(data: Any): Barcode {
        val jsonObject = runSafely {
            JSONObject(data as? Map<*, *>)
        }
        // If food_id or its value key is missing, foodId is null, because optString falls back to
        // the given null.
        val foodId = jsonObject
            ?.optJSONObject("food_id")
            ?.optString("value", null)

        // With no error key this is null, and its toString() then gives the text null to Moshi.
        val errorObject = jsonObject?.optJSONObject("error")
        val error = runSafely {
            moshi.adapter(FatSecretError::class.java).fromJson(errorObject.toString())
        }

        return Barcode(
            foodId = foodId,
            error = error
        )
    }
}
