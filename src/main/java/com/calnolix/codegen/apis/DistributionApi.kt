/*
 * Lists the pickup locations for one store through a single authenticated GET.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.PickupLocation

import kotlin.jvm.JvmSuppressWildcards

import reactive.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

@JvmSuppressWildcards
interface DistributionApi {
    /**
     * Retrofit URL-encodes storeId into the path, so a slash inside it becomes %2F rather than a
     * new path segment.
     */
    @GET("/distribution/get-pickup-locations/{store_id}") @Headers("X-Operation-ID: getPickupLocations") @Authenticated
    fun getPickupLocations(@Path("store_id") storeId: String): Single<List<PickupLocation>>
}
