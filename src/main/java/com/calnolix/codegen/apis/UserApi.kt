/*
 * Declares Retrofit endpoints for the current user's account: one read that returns a User through
 * a Single, and writes that return a Completable, which only signals success or error. Every
 * method carries the Authenticated annotation and an X-Operation-ID header naming its operation. A
 * request is sent when the returned Single or Completable is subscribed, and each write's payload
 * is serialized as the request body by the configured converter.
 */
package com.calnolix.codegen.apis

import com.calnolix.codegen.models.SetContactInfoPayload
import com.calnolix.codegen.models.SetDeviceTokenPayload
import com.calnolix.codegen.models.SetFreeTrialExpDatePayload
import com.calnolix.codegen.models.SetMongoRealmIdPayload
import com.calnolix.codegen.models.SetPremiumStatusPayload
import com.calnolix.codegen.models.SetReferrerPayload
import com.calnolix.codegen.models.SetUnitsPayload
import com.calnolix.codegen.models.User

import kotlin.jvm.JvmSuppressWildcards
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * JvmSuppressWildcards keeps wildcards out of the generic types in the generated signatures, which
 * Retrofit reads by reflection; the Suppress only silences the IDE about fully qualified
 * annotation names.
 */
@Suppress("RemoveRedundantQualifierName")
@JvmSuppressWildcards
interface UserApi {
    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(value = ["X-Operation-ID: getUser"])
    @retrofit2.http.GET(value = "/user/me")
    fun getUser(): Single<User>

    /**
     * Only this call sends connect, read and write timeout headers, each set to 14400; to Retrofit
     * these are ordinary request headers.
     */
    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: migrateToMongoRealm", "X-Connect-Timeout: 14400", "X-Read-Timeout: 14400", "X-Write-Timeout: 14400"]
    )
    /**
     * The partition string is appended URL-encoded as ?mongo_partition=...; the leading slash
     * resolves the path against the root of the base URL's host.
     */
    @retrofit2.http.GET(value = "/realm/migrate-to-mongo-realm")
    fun migrateToMongoRealm(@retrofit2.http.Query(value = "mongo_partition") mongoPartition: String): Completable

    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: setContactInfo"]
    )
    /**
     * Like each set- call below, a failing HTTP status arrives as onError on the Completable
     * rather than as a value.
     */
    @retrofit2.http.POST(value = "/user/set-contact-info")
    fun setContactInfo(@retrofit2.http.Body payload: SetContactInfoPayload): Completable

    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: setDeviceToken"]
    )
    @retrofit2.http.POST(value = "/user/set-device-token")
    fun setDeviceToken(@retrofit2.http.Body payload: SetDeviceTokenPayload): Completable

    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: setFreeTrialExpDate"]
    )
    @retrofit2.http.POST(value = "/user/set-free-trial-exp-date")
    fun setFreeTrialExpDate(@retrofit2.http.Body payload: SetFreeTrialExpDatePayload): Completable

    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: setMongoRealmId"]
    )
    @retrofit2.http.POST(value = "/user/set-mongo-realm-id")
    fun setMongoRealmId(@retrofit2.http.Body payload: SetMongoRealmIdPayload): Completable

    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: setPremiumStatus"]
    )
    @retrofit2.http.POST(value = "/user/set-premium-status")
    fun setPremiumStatus(@retrofit2.http.Body payload: SetPremiumStatusPayload): Completable

    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: setReferrer"]
    )
    @retrofit2.http.POST(value = "/user/set-referrer")
    fun setReferrer(@retrofit2.http.Body payload: SetReferrerPayload): Completable

    @com.dallavan.retroauth.Authenticated()
    @retrofit2.http.Headers(
        value = ["X-Operation-ID: setUnits"]
    )
    @retrofit2.http.POST(value = "/user/set-units")
    fun setUnits(@retrofit2.http.Body payload: SetUnitsPayload): Completable

}
