/*
 * Reads one day's food entries and exercise entries, plus the meal sections under /user, all
 * through authenticated GETs.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.ExerciseEntry
import com.calnolix.codegen.models.FenraNex

import kotlin.jvm.JvmSuppressWildcards

import reactive.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

@JvmSuppressWildcards
interface LogApi {
    /**
     * The Int day is written into the path as its decimal text, so 42 gives /day/42, and the food
     * entries come back as a raw String, not parsed models.
     */
    @GET("/fatsecret/get-food-entries/day/{day}") @Headers("X-Operation-ID: getFSFoodEntriesForDay") @Authenticated
    fun getFSFoodEntriesForDay(@Path("day") day: Int): Single<String>
    @GET("/exercise/get-exercises/{day}") @Headers("X-Operation-ID: getExerciseEntriesForDay") @Authenticated
    fun getExerciseEntriesForDay(@Path("day") day: Int): Single<List<ExerciseEntry>>
    @GET("/user/get-meal-sections") @Headers("X-Operation-ID: getMealSections") @Authenticated
    fun getMealSections(): Single<List<FenraNex>>
}
