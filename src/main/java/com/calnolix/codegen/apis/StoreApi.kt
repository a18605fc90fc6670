/*
 * Loads stores, store sections, menu items and vendors by id, picks a store or a store selector
 * from a Location, and records a location vote or a primary-store choice. The Location-based calls
 * use POST so the location travels as the request body. Every method carries @Authenticated and a
 * fixed X-Operation-ID header.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.Location
import com.calnolix.codegen.models.MenuItem
import com.calnolix.codegen.models.SetPrimaryStorePayload
import com.calnolix.codegen.models.Store
import com.calnolix.codegen.models.StoreSection
import com.calnolix.codegen.models.VelviLio
import com.calnolix.codegen.models.Vendor

import kotlin.jvm.JvmSuppressWildcards

import reactive.Completable
import reactive.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface StoreApi {
    @POST("/v2/store/get-store-selector") @Headers("X-Operation-ID: getVelviLio") @Authenticated
    fun getVelviLio(@Body location: Location): Single<VelviLio>
    /**
     * This overload shares the name getStore with the id-based call below; Kotlin chooses between
     * them by argument type, and the getStoreForLocation header tells the two apart in requests.
     */
    @POST("/v2/store/get-store-for-location") @Headers("X-Operation-ID: getStoreForLocation") @Authenticated
    fun getStore(@Body location: Location): Single<Store>
    @GET("/store/get-section/{id}") @Headers("X-Operation-ID: getStoreSection") @Authenticated
    fun getStoreSection(@Path("id") id: String): Single<StoreSection>
    @GET("/store/get-section-for-category/{category_id}") @Headers("X-Operation-ID: getStoreSectionForCategory") @Authenticated
    fun getStoreSectionForCategory(@Path("category_id") categoryId: String): Single<StoreSection>
    @GET("/store/get-store/{id}") @Headers("X-Operation-ID: getStore") @Authenticated
    fun getStore(@Path("id") id: String): Single<Store>
    @GET("/store/get-menu-item/{id}") @Headers("X-Operation-ID: getMenuItem") @Authenticated
    fun getMenuItem(@Path("id") id: String): Single<MenuItem>
    @GET("/store/get-vendor/{id}") @Headers("X-Operation-ID: getVendor") @Authenticated
    fun getVendor(@Path("id") id: String): Single<Vendor>
    /**
     * The raw list of SKUs is itself the request body, rather than a field inside a payload
     * object.
     */
    @POST("/store/get-available-menu-items-for-skus") @Headers("X-Operation-ID: getAvailableMenuItemsForSkus") @Authenticated
    fun getAvailableMenuItemsForSkus(@Body skus: List<String>): Single<List<MenuItem>>
    /**
     * Voting returns only completion, and it takes the same Location type that the lookup calls
     * above accept.
     */
    @POST("/store/vote-for-location") @Headers("X-Operation-ID: voteForLocation") @Authenticated
    fun voteForLocation(@Body location: Location): Completable
    @POST("/store/set-primary-store") @Headers("X-Operation-ID: setPrimaryStore") @Authenticated
    fun setPrimaryStore(@Body payload: SetPrimaryStorePayload): Completable
}
