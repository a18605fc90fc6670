/*
 * Builds a FoodSearchResponse from an already decoded reply map. The map is wrapped in a
 * JSONObject, the "foods" object is read, and its result list is made into an array whether it
 * came as an array or a single object. Moshi with ModelAdapterFactory decodes the results and the
 * error, and each result is reshaped by FoodSearchResultJsonAdapter. Risky steps run inside
 * runSafely and their results are handled as nullable.
 */
package com.calnolix.calnolix.models.foodSearchResponse

import app.common.CommonUtils.runSafely
import annotations.FromJsonMarker
import com.calnolix.codegen.models.FatSecretError
import com.calnolix.codegen.models.FoodSearchResponse
import com.calnolix.codegen.models.FoodSearchResult
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultJsonAdapter
import com.squareup.moshi.Moshi
import adapters.ModelAdapterFactory
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Moshi instance and the result adapter are built once per adapter instance and reused on
 * every call.
 */
class FoodSearchResponseJsonAdapter {
    private val moshi = Moshi
        .Builder()
        .add(ModelAdapterFactory())
        .build()

    private val foodSearchResultJsonAdapter = FoodSearchResultJsonAdapter()

    @FromJsonMarker
    fun fromJson(data: Any): FoodSearchResponse {
        // Input that is not a Map becomes null here.
        val input = data as? Map<*, *>

        val jsonObject = runSafely { JSONObject(input) }

        val foodsObject = jsonObject?.optJSONObject("foods")

        val foodArray = foodsObject?.optJSONArray("food")

        // The error is one object, at the top level as on the food and barcode replies, or under
        // "foods"; a lone error inside an array is read as its first element.
        val errorObject = jsonObject?.optJSONObject("error")
            ?: foodsObject?.optJSONObject("error")
            ?: foodsObject?.optJSONArray("error")?.optJSONObject(0)

        // A single result comes as an object instead of an array
        val food = if (foodArray == null && foodsObject != null) {
            foodsObject.optJSONObject("food")?.let {
                JSONArray(listOf(it))
            }
        } else {
            foodArray
        }

        // Paging values are read as strings and then parsed, so "50" gives 50 while "abc" or a
        // missing key gives null.
        val maxResults = foodsObject?.optString("max_results", null)?.toIntOrNull()
        val pageNumber = foodsObject?.optString("page_number", null)?.toIntOrNull()
        val totalResults = foodsObject?.optString("total_results", null)?.toIntOrNull()
        val dataArray = runSafely {
            // mapNotNull drops any result the result adapter returns as null.
            moshi.adapter(Array<FoodSearchResult>::class.java).fromJson(food.toString())?.mapNotNull {
                foodSearchResultJsonAdapter.fromJson(it)
            }
        }
        val error = runSafely {
            moshi.adapter(FatSecretError::class.java).fromJson(errorObject.toString())
        }
        return FoodSearchResponse(
            error = error,
            maxResults = maxResults,
            pageNumber = pageNumber,
            results = dataArray?.toList(),
            totalResults = totalResults,
        )
    }

}
