/*
 * Sets the meal generator's library source and asks the server to generate a single meal or a
 * weekly meal plan, all through authenticated POSTs that carry their payload as the body.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.GenerateMealPayload
import com.calnolix.codegen.models.GenerateWeeklyMealPlanPayload
import com.calnolix.codegen.models.Meal
import com.calnolix.codegen.models.MealPlan
import com.calnolix.codegen.models.SetMpgLibrarySourcePayload

import kotlin.jvm.JvmSuppressWildcards

import reactive.Completable
import reactive.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards
interface MpgApi {
    /**
     * Unlike the other two, this path sits at the root rather than under a generator prefix, and
     * the call returns no body.
     */
    @POST("/set-mpg-library-source") @Headers("X-Operation-ID: setMpgLibrarySource") @Authenticated
    fun setMpgLibrarySource(@Body payload: SetMpgLibrarySourcePayload): Completable
    @POST("/meal-generator/generate-meal") @Headers("X-Operation-ID: generateMeal") @Authenticated
    fun generateMeal(@Body payload: GenerateMealPayload): Single<Meal>
    @POST("/meal-plan-generator/generate-meal-plan") @Headers("X-Operation-ID: generateWeeklyMealPlan") @Authenticated
    fun generateWeeklyMealPlan(@Body payload: GenerateWeeklyMealPlanPayload): Single<List<MealPlan>>
}
