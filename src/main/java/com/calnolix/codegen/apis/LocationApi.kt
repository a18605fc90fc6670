/*
 * Calls two endpoints named only by caller-supplied URLs, returning an IP location model and an IP
 * address model; neither method has a fixed path or @Authenticated.
 */
package com.calnolix.codegen.apis

import com.calnolix.codegen.models.IpAddressResponse
import com.calnolix.codegen.models.IpLocationResponse

import kotlin.jvm.JvmSuppressWildcards

import reactive.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

@JvmSuppressWildcards
interface LocationApi {
    @GET @Headers("X-Operation-ID: getApproxLocation")
    fun getApproxLocation(@Url url: String): Single<IpLocationResponse>
    @GET @Headers("X-Operation-ID: getIpAddress")
    fun getIpAddress(@Url url: String): Single<IpAddressResponse>
}
