/*
 * Holds one page of a food search reply: paging counts, matched foods and an error, each left null
 * when its JSON key is absent.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json

data class FoodSearchResponse (
    @Json(name = "error")
    var error: FatSecretError? = null,
    @Json(name = "max_results")
    var maxResults: Int? = null,
    @Json(name = "page_number")
    var pageNumber: Int? = null,
    @Json(name = "results")
    var results: List<FoodSearchResult>? = null,
    @Json(name = "total_results")
    var totalResults: Int? = null
)
