/*
 * Lists the customer's sales orders and the menu items they ordered for a query string, both
 * through authenticated GETs.
 */
package com.calnolix.codegen.apis

import com.dallavan.retroauth.Authenticated
import com.calnolix.codegen.models.MenuItem
import com.calnolix.codegen.models.SalesOrder

import kotlin.jvm.JvmSuppressWildcards

import reactive.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

@JvmSuppressWildcards
interface OrderApi {
    @GET("/orders/get-orders-for-customer") @Headers("X-Operation-ID: getOrders") @Authenticated
    fun getOrders() : Single<List<SalesOrder>>
    /**
     * query is always sent because the parameter is a non-null String; an empty one still adds
     * query= to the URL.
     */
    @GET("/orders/get-ordered-menu-items") @Headers("X-Operation-ID: getOrderedMenuItems") @Authenticated
    fun getOrderedMenuItems(@Query("query") query: String): Single<List<MenuItem>>
}
