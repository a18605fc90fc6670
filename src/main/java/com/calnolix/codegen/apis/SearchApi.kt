/*
 * Runs two authenticated searches: foods by a text query through a GET, and meals by a
 * MealSearchPayload body through a POST.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.FoodSearchResponse
import com.calnolix.codegen.models.MealSearchPayload
import com.calnolix.codegen.models.MealSearchResult

import kotlin.jvm.JvmSuppressWildcards

import reactive.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface SearchApi {
    @GET("/fatsecret/search") @Headers("X-Operation-ID: getFoodSearchResults") @Authenticated
    fun getFoodSearchResults(@Query("query") query: String): Single<FoodSearchResponse>
    /**
     * Meal search is a POST because its criteria travel as a body, and it returns a plain list,
     * while food search returns a single FoodSearchResponse.
     */
    @POST("/meal-library/search") @Headers("X-Operation-ID: getMealSearchResults") @Authenticated
    fun getMealSearchResults(@Body payload: MealSearchPayload): Single<List<MealSearchResult>>
}
