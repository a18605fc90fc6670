/*
 * Declares Retrofit endpoints for email and Facebook login, sign-up, token refresh and password
 * reset, each sending a fixed X-Operation-ID header that names its operation. Sign-in, sign-up and
 * refresh all resolve to an AuthResponse, the reset request resolves only to completion, and none
 * of the methods carries @Authenticated.
 */
package com.calnolix.codegen.apis

import com.calnolix.codegen.models.AuthResponse
import com.calnolix.codegen.models.LoginWithEmailPayload
import com.calnolix.codegen.models.LoginWithFacebookPayload
import com.calnolix.codegen.models.SendPasswordResetRequestPayload
import com.calnolix.codegen.models.SignUpPayload

import kotlin.jvm.JvmSuppressWildcards

import reactive.Completable
import reactive.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface AuthApi {
    @POST("/auth/login")
    @Headers("X-Operation-ID: loginWithEmail")
    fun loginWithEmail(@Body payload: LoginWithEmailPayload): Single<AuthResponse>
    @POST("/auth/signup") @Headers("X-Operation-ID: signUp")
    fun signUp(@Body payload: SignUpPayload): Single<AuthResponse>
    @POST("/auth/signin-with-facebook") @Headers("X-Operation-ID: loginWithFacebook")
    fun loginWithFacebook(@Body payload: LoginWithFacebookPayload): Single<AuthResponse>
    /**
     * The token goes in the refresh_token query string of a GET, so Retrofit URL-encodes it into
     * the request URL rather than sending it in a body.
     */
    @GET("/auth/refresh-token") @Headers("X-Operation-ID: authenticateSession")
    fun authenticateSession(@Query("refresh_token") refreshToken: String): Single<AuthResponse>
    @POST("/auth/forgot-password") @Headers("X-Operation-ID: sendPasswordResetRequest")
    fun sendPasswordResetRequest(@Body payload: SendPasswordResetRequestPayload): Completable
}
