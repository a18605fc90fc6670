/*
 * Fetches a blog document from a caller-supplied URL, adding a format query parameter that
 * defaults to json, and returns the body as a String.
 */
package com.calnolix.codegen.apis

import kotlin.jvm.JvmSuppressWildcards

import reactive.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface BlogApi {
    @GET @Headers("X-Operation-ID: getBlog")
    fun getBlog(@Url url: String, @Query("format") format: String = "json"): Single<String>
}
