/*
 * Lets a single request override the connect, read and write timeouts through headers before
 * passing it down the chain.
 */
package app.di2

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

object TimeoutHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // For example X-Read-Timeout: 5 sets a 5000 ms read timeout, while a missing or
        // non-numeric header keeps the chain's current value.
        val request = chain.request()
        // The header is given in seconds, the chain's defaults in milliseconds.
        return chain.withConnectTimeout(
            request.header("X-Connect-Timeout")?.toIntOrNull()?.times(1000) ?: chain.connectTimeoutMillis(),
            TimeUnit.MILLISECONDS
        ).withReadTimeout(
            request.header("X-Read-Timeout")?.toIntOrNull()?.times(1000) ?: chain.readTimeoutMillis(),
            TimeUnit.MILLISECONDS
        ).withWriteTimeout(
            request.header("X-Write-Timeout")?.toIntOrNull()?.times(1000) ?: chain.writeTimeoutMillis(),
            TimeUnit.MILLISECONDS
        ).proceed(request)

    }
}
