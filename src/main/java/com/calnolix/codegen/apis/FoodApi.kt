/*
 * Wraps three authenticated endpoints under /fatsecret that resolve a barcode, load a food by id
 * and create a food, each returning one parsed model.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.Barcode
import com.calnolix.codegen.models.CreateFoodPayload
import com.calnolix.codegen.models.CreateFoodResponse
import com.calnolix.codegen.models.Food

import kotlin.jvm.JvmSuppressWildcards

import reactive.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface FoodApi {
    /**
     * The barcode is a path segment, so Retrofit percent-encodes any reserved characters it
     * contains instead of treating them as URL syntax.
     */
    @GET("/fatsecret/get-barcode-id/{barcode}") @Headers("X-Operation-ID: getFoodIdFromBarcode") @Authenticated
    fun getFoodIdFromBarcode(@Path("barcode") barcode:String) : Single<Barcode>
    @GET("/fatsecret/food/{food_id}") @Headers("X-Operation-ID: getFood") @Authenticated
    fun getFood(@Path("food_id") foodId:String) : Single<Food>
    @Headers("X-Operation-ID: createFood") @Authenticated @POST("/fatsecret/create-food")
    fun createFood(@Body payload: CreateFoodPayload): Single<CreateFoodResponse>
}
