/*
 * Saves the nutrition survey and records likes and dislikes for proteins, vegetables, fruits,
 * grains and dairy. Saving the survey returns a NutritionProtocol, while each preference call
 * resolves only to completion. Each food group has a pair of calls that send the same payload
 * type, one to /food-preferences and one to /food-dislikes, so the URL alone tells the server
 * whether the items are liked or disliked.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.NutritionProtocol
import com.calnolix.codegen.models.NutritionSurveyPayload
import com.calnolix.codegen.models.SetDairyPreferencePayload
import com.calnolix.codegen.models.SetFruitPreferencesPayload
import com.calnolix.codegen.models.SetGrainPreferencesPayload
import com.calnolix.codegen.models.SetProteinPreferencesPayload
import com.calnolix.codegen.models.SetVegetablePreferencesPayload

import kotlin.jvm.JvmSuppressWildcards

import reactive.Completable
import reactive.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@JvmSuppressWildcards
interface SurveyApi {
    /**
     * Only this call in the interface returns a model; the other ten yield completion only.
     */
    @POST("/user/save-survey") @Headers("X-Operation-ID: saveNutritionSurvey") @Authenticated
    fun saveNutritionSurvey(@Body payload: NutritionSurveyPayload): Single<NutritionProtocol>
    /**
     * setProteinPreferences and setProteinDislikes take the identical
     * SetProteinPreferencesPayload, so swapping the two calls sends the same body to the opposite
     * path with no type error.
     */
    @POST("/food-preferences/set-protein") @Headers("X-Operation-ID: setProteinPreferences") @Authenticated
    fun setProteinPreferences(@Body payload: SetProteinPreferencesPayload): Completable
    @POST("/food-dislikes/set-protein") @Headers("X-Operation-ID: setProteinDislikes") @Authenticated
    fun setProteinDislikes(@Body payload: SetProteinPreferencesPayload): Completable
    @POST("/food-preferences/set-vegetables") @Headers("X-Operation-ID: setVegetablePreferences") @Authenticated
    fun setVegetablePreferences(@Body payload: SetVegetablePreferencesPayload): Completable
    @POST("/food-dislikes/set-vegetables") @Headers("X-Operation-ID: setVegetableDislikes") @Authenticated
    fun setVegetableDislikes(@Body payload: SetVegetablePreferencesPayload): Completable
    @POST("/food-preferences/set-fruits") @Headers("X-Operation-ID: setFruitPreferences") @Authenticated
    fun setFruitPreferences(@Body payload: SetFruitPreferencesPayload): Completable
    @POST("/food-dislikes/set-fruits") @Headers("X-Operation-ID: setFruitDislikes") @Authenticated
    fun setFruitDislikes(@Body payload: SetFruitPreferencesPayload): Completable
    @POST("/food-preferences/set-grains") @Headers("X-Operation-ID: setGrainPreferences") @Authenticated
    fun setGrainPreferences(@Body payload: SetGrainPreferencesPayload): Completable
    @POST("/food-dislikes/set-grains") @Headers("X-Operation-ID: setGrainDislikes") @Authenticated
    fun setGrainDislikes(@Body payload: SetGrainPreferencesPayload): Completable
    /**
     * Dairy's payload type is singular, SetDairyPreferencePayload, unlike the plural names of the
     * other four groups.
     */
    @POST("/food-preferences/set-dairy") @Headers("X-Operation-ID: setDairyPreferences") @Authenticated
    fun setDairyPreferences(@Body payload: SetDairyPreferencePayload): Completable
    @POST("/food-dislikes/set-dairy") @Headers("X-Operation-ID: setDairyDislikes") @Authenticated
    fun setDairyDislikes(@Body payload: SetDairyPreferencePayload): Completable
}
