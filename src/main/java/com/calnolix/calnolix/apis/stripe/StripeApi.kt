/*
 * Retrofit interface for two backend POSTs: a form-encoded ephemeral key request that returns the
 * raw body, and a JSON payment intent request that returns a Single.
 */
package com.calnolix.calnolix.apis.stripe

import com.dallavan.retroauth.Authenticated
import com.calnolix.calnolix.models.createPaymentIntentPayload.CreatePaymentIntentPayloadJson
import com.calnolix.calnolix.models.createPaymentIntentResponse.CreatePaymentIntentResponseJson
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import java.util.HashMap

interface StripeApi {

    /**
     * Each map entry becomes one form field; the caller parses the raw body.
     */
    @FormUrlEncoded
    @POST("/store/create-ephemeral-key")
    @Authenticated
    fun createEphemeralKey(
        @FieldMap params: HashMap<String, String>
    ): Observable<ResponseBody>

    @Headers(
        "X-Operation-ID: createPaymentIntent"
    )
    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path in
     * the base URL.
     */
    @POST("/payment/create-payment-intent")
    fun createPaymentIntent(
        @Body payload: CreatePaymentIntentPayloadJson
    ): Single<CreatePaymentIntentResponseJson>
}
