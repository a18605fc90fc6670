package app.network

import okhttp3.Response

/**
 * Reads what a response says about the caller's credential.
 */
class ResponseParser {
    /** True when the server refused the credential (HTTP 401). */
    fun isAuthenticationError(response: Response): Boolean = response.code == 401

    /** True when the request named a method marked with the retroauth marker. */
    fun isAuthenticated(request: okhttp3.Request): Boolean =
        request.tag(retrofit2.Invocation::class.java)?.method()?.isAnnotationPresent(com.dallavan.retroauth.Authenticated::class.java) == true
}
