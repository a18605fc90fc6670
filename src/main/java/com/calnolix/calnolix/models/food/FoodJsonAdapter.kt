/*
 * Builds a Food from a raw map-shaped food payload, reading plain fields through org.json and the
 * error object through Moshi. Servings are parsed one by one with ServingJsonAdapter. They are
 * then mapped to models so ServingCalculator can try to derive a normalized serving.
 */
package com.calnolix.calnolix.models.food

import adapters.AdapterFactory
import com.calnolix.codegen.models.FatSecretError
import com.calnolix.codegen.models.Food
import com.calnolix.calnolix.models.serving.ServingJsonAdapter
import com.calnolix.calnolix.models.serving.ServingMapper
import com.squareup.moshi.Moshi
import app.common.CommonUtils
import json.JsonMethod
import app.nutrition.servings.ServingCalculator
import org.json.JSONArray
import org.json.JSONObject

class FoodJsonAdapter {

    private val moshi: Moshi = Moshi.Builder()
        .add(AdapterFactory())
        .build()

    private val servingJsonAdapter = ServingJsonAdapter()

    @JsonMethod
    fun fromJson(data: Any): Food? {
        val json = CommonUtils.runSafely { JSONObject(data as? Map<*, *>) }
        val foodInfo = json?.optJSONObject("food")
        // The serving entry may be an array or, for a single serving, a bare object; the object
        // case is wrapped in a one-element array so later code only deals with arrays.
        var servingArray = foodInfo?.optJSONObject("servings")?.optJSONArray("serving")
        if (servingArray == null) {
            val serving = foodInfo?.optJSONObject("servings")?.optJSONObject("serving")
            if (serving != null) {
                servingArray = JSONArray(listOf(serving))
            }
        }
        val rawError = json?.optJSONObject("error")

        // The null fallback makes a missing key come back as null instead of an empty string.
        val brandName = foodInfo?.optString("brand_name", null)
        val foodId = foodInfo?.optString("food_id", null)
        val foodName = foodInfo?.optString("food_name", null)
        val foodType = foodInfo?.optString("food_type", null)

        val error = CommonUtils.runSafely {
            moshi.adapter(FatSecretError::class.java).fromJson(rawError.toString())
        }

        // Entries that are not JSON objects, or that the serving adapter maps to null, are
        // dropped, so the list can be shorter than the array.
        var servings = CommonUtils.runSafely {
            (0 until (servingArray?.length() ?: 0)).map { serving ->
                val obj = servingArray?.optJSONObject(serving)
                if (obj != null) servingJsonAdapter.fromJson(obj) else null
            }.filterNotNull()
        }?.toMutableList()
        // When a normalized serving can be computed from the parsed servings, it is appended to them.
        val brokenServings = servings?.toList()
        val modelServings = brokenServings?.map { ServingMapper.mapFromJsonToModel(it) }?.filterNotNull()
        val normalizedServing = ServingCalculator.normalizeServing(modelServings ?: emptyList())
        if (normalizedServing != null) {
            // With two parsed servings and a normalized one, the result holds three, all
            // round-tripped through the model; without a normalized serving, the servings parsed
            // from JSON are kept as they were.
            servings = ((modelServings ?: emptyList()) + listOf(normalizedServing))
                .map { ServingMapper.mapFromModelToJson(it) }.filterNotNull()
                .toMutableList()
        }

        return Food(
            brandName = brandName,
            error = error,
            foodName = foodName,
            foodType = foodType,
            id = foodId,
            servings = servings?.toList()
        )
    }
}
