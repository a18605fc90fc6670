/*
 * Covers checkout and payment methods: creating and reading sales orders, checking promo codes and
 * orders, managing stored cards, creating purchase orders and fetching exchange rates.
 * Verification and card-management calls resolve only to completion, so the success or failure of
 * the call is their whole answer. Every method except getExchangeRates carries @Authenticated;
 * that one targets a caller-supplied URL and carries its key in the query string.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.AddPaymentSourcePayload
import com.calnolix.codegen.models.Card
import com.calnolix.codegen.models.CreatePurchaseOrderPayload
import com.calnolix.codegen.models.CreateSalesOrderPayload
import com.calnolix.codegen.models.ExchangeRateResponse
import com.calnolix.codegen.models.PaymentSourcePayload
import com.calnolix.codegen.models.PurchaseOrder
import com.calnolix.codegen.models.SalesOrder
import com.calnolix.codegen.models.VerifyOrderPayload
import com.calnolix.codegen.models.VerifyPromoCodePayload

import kotlin.jvm.JvmSuppressWildcards

import reactive.Completable
import reactive.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

@JvmSuppressWildcards
interface PaymentApi {
    @POST("/payment/create-sales-order") @Headers("X-Operation-ID: createSalesOrder") @Authenticated
    fun createSalesOrder(@Body payload: CreateSalesOrderPayload): Single<SalesOrder>
    @GET("/payment/get-sales-order/{id}") @Headers("X-Operation-ID: getSalesOrder") @Authenticated
    fun getSalesOrder(@Path("id") id: String): Single<SalesOrder>

    @POST("/payment/verify-promo-code") @Headers("X-Operation-ID: verifyPromoCode") @Authenticated
    fun verifyPromoCode(@Body payload: VerifyPromoCodePayload): Completable
    @POST("/payment/verify-order") @Headers("X-Operation-ID: verifyOrder") @Authenticated
    fun verifyOrder(@Body payload: VerifyOrderPayload): Completable

    @GET("/payment/get-payment-sources") @Headers("X-Operation-ID: getPaymentSources") @Authenticated
    fun getPaymentSources(): Single<List<Card>>
    @POST("/payment/add-payment-source") @Headers("X-Operation-ID: addPaymentSource") @Authenticated
    fun addPaymentSource(@Body payload: AddPaymentSourcePayload): Completable
    /**
     * setDefaultPaymentSource and deletePaymentSource share PaymentSourcePayload, so only the HTTP
     * method and path decide which action the server takes.
     */
    @POST("/payment/set-default-payment-source") @Headers("X-Operation-ID: setDefaultPaymentSource") @Authenticated
    fun setDefaultPaymentSource(@Body payload: PaymentSourcePayload): Completable
    @Headers("X-Operation-ID: deletePaymentSource") @Authenticated @HTTP(method = "DELETE", path = "/payment/delete-payment-source", hasBody = true)
    fun deletePaymentSource(@Body payload: PaymentSourcePayload): Completable

    @GET @Headers("X-Operation-ID: getExchangeRates")
    fun getExchangeRates(@Url url: String, @Query("access_key") apiKey: String): Single<ExchangeRateResponse>
    /**
     * This is the only path in this interface under the /v2 prefix.
     */
    @POST("/v2/payment/create-purchase-order") @Headers("X-Operation-ID: createPurchaseOrder") @Authenticated
    fun createPurchaseOrder(@Body payload: CreatePurchaseOrderPayload): Single<PurchaseOrder>
}
