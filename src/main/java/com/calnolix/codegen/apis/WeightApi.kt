/*
 * Declares one Retrofit read of weight entries; both path segments come from its Int arguments.
 */
package com.calnolix.codegen.apis

import com.calnolix.codegen.models.WeightEntry

import kotlin.jvm.JvmSuppressWildcards
import io.reactivex.rxjava3.core.Single

@Suppress("RemoveRedundantQualifierName")
@JvmSuppressWildcards
interface WeightApi {
    /**
     * Arguments fill the path in order, so getWeightEntries(5, 7) requests
     * /weight/get-weights/5/7.
     */
    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(value = ["X-Operation-ID: getWeightEntries"])
    @retrofit2.http.GET(value = "/weight/get-weights/{start_day}/{offset}")
    fun getWeightEntries(@retrofit2.http.Path(value = "start_day") startDay: Int,
            @retrofit2.http.Path(value = "offset") offset: Int): Single<List<WeightEntry>>

}
