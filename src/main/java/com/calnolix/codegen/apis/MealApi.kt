/*
 * Groups the authenticated meal calls: creating, editing and deleting user-built meals under
 * /meal-creator, listing and deleting saved meals under /fatsecret, managing favorites, and
 * loading one meal scaled to a serving count. Writes resolve only to completion, while reads
 * return MealSearchResult lists, a Meal, or raw String bodies for the /fatsecret reads. Create and
 * update share CreateMealPayload; update differs by using PUT and carrying the meal id in the
 * path.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.AddFavoriteMealPayload
import com.calnolix.codegen.models.CreateMealPayload
import com.calnolix.codegen.models.DeleteFSSavedMealPayload
import com.calnolix.codegen.models.DeleteMealPayload
import com.calnolix.codegen.models.Meal
import com.calnolix.codegen.models.MealSearchResult
import com.calnolix.codegen.models.RemoveFavoriteMealPayload

import kotlin.jvm.JvmSuppressWildcards

import reactive.Completable
import reactive.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

@JvmSuppressWildcards
interface MealApi {
    /**
     * Deletion here is a POST whose body names the meal, not an HTTP DELETE, and the /fatsecret
     * variant below follows the same pattern with its own payload type.
     */
    @POST("/meal-creator/delete-meal") @Headers("X-Operation-ID: deleteMeal") @Authenticated
    fun deleteMeal(@Body payload: DeleteMealPayload): Completable
    @POST("/fatsecret/delete-meal") @Headers("X-Operation-ID: deleteFSSavedMeal") @Authenticated
    fun deleteFSSavedMeal(@Body payload: DeleteFSSavedMealPayload): Completable
    @GET("/fatsecret/get-saved-meal-items/{meal_id}") @Headers("X-Operation-ID: getFSSavedMealItemsForMeal") @Authenticated
    fun getFSSavedMealItemsForMeal(@Path("meal_id") mealId: String): Single<String>
    @GET("/fatsecret/get-saved-meals") @Headers("X-Operation-ID: getFSSavedMeals") @Authenticated
    fun getFSSavedMeals(): Single<String>
    @POST("/meal-creator/add-meal") @Headers("X-Operation-ID: createMeal") @Authenticated
    fun createMeal(@Body payload: CreateMealPayload): Completable
    @PUT("/meal-creator/edit-meal/{id}") @Headers("X-Operation-ID: updateMeal") @Authenticated
    fun updateMeal(@Path("id") id: String, @Body payload: CreateMealPayload): Completable
    @GET("/meal-creator/get-all-created-meals") @Headers("X-Operation-ID: getCreatedMeals") @Authenticated
    fun getCreatedMeals(): Single<List<MealSearchResult>>
    @POST("/meal-favorites/add-favorite") @Headers("X-Operation-ID: addFavoriteMeal") @Authenticated
    fun addFavoriteMeal(@Body payload: AddFavoriteMealPayload): Completable
    @POST("/meal-favorites/remove-favorite") @Headers("X-Operation-ID: removeFavoriteMeal") @Authenticated
    fun removeFavoriteMeal(@Body payload: RemoveFavoriteMealPayload): Completable
    @GET("/meal-favorites/get-favorites") @Headers("X-Operation-ID: getFavoritedMeals") @Authenticated
    fun getFavoritedMeals(): Single<List<MealSearchResult>>
    /**
     * All three path values are written as text, so mealId abc with 1.5 servings of a user-created
     * meal requests /meal-library/get-meal/abc/1.5/true, and a whole Double such as 2.0 keeps its
     * .0.
     */
    @GET("/meal-library/get-meal/{meal_id}/{number_of_servings}/{is_user_created}") @Headers("X-Operation-ID: getMeal") @Authenticated
    fun getMeal(@Path("meal_id") mealId: String, @Path("number_of_servings") numberOfServings: Double, @Path("is_user_created") isUserCreated: Boolean): Single<Meal>
}
