/*
 * Reads every nutrition protocol and changes the user's protocol through custom nutrient targets,
 * custom macros, a dietary preference or a full update. The three setters resolve only to
 * completion, whereas updateNutritionProtocol returns the resulting NutritionProtocol, so only
 * that write hands back the changed protocol. Every call is authenticated and sends its operation
 * name in a fixed X-Operation-ID header.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.NutritionProtocol
import com.calnolix.codegen.models.SetCustomMacrosPayload
import com.calnolix.codegen.models.SetCustomNutrientsPayload
import com.calnolix.codegen.models.SetDietaryPreferencePayload
import com.calnolix.codegen.models.UpdateNutritionProtocolPayload

import kotlin.jvm.JvmSuppressWildcards

import reactive.Completable
import reactive.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards
interface NutritionProtocolApi {
    @GET("/protocol/get-all-protocols") @Headers("X-Operation-ID: getAllNutritionProtocols") @Authenticated
    fun getAllNutritionProtocols() : Single<List<NutritionProtocol>>
    @POST("/protocol/set-custom-nutrient-targets") @Headers("X-Operation-ID: setCustomNutrients") @Authenticated
    fun setCustomNutrients(@Body payload: SetCustomNutrientsPayload): Completable
    /**
     * The operation is named setCustomMacros but posts to /protocol/customize-goals, so the header
     * value and the path do not share a name.
     */
    @POST("/protocol/customize-goals") @Headers("X-Operation-ID: setCustomMacros") @Authenticated
    fun setCustomMacros(@Body payload: SetCustomMacrosPayload): Completable
    @POST("/protocol/set-diet-habit") @Headers("X-Operation-ID: setDietaryPreference") @Authenticated
    fun setDietaryPreference(@Body payload: SetDietaryPreferencePayload): Completable
    @POST("/protocol/update-protocol") @Headers("X-Operation-ID: updateNutritionProtocol") @Authenticated
    fun updateNutritionProtocol(@Body payload: UpdateNutritionProtocolPayload): Single<NutritionProtocol>
}
