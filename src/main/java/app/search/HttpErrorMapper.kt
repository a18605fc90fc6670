package app.search

import app.apierror.toApiErrorFailure
import app.apierror.toApiErrorModel
import app.common.CommonUtils.runSafely
import com.calnolix.codegen.models.ApiError
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException
import java.util.Objects
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableError

// Mode 0 maps errors of single-value streams, any other mode errors of completion-only streams
class HttpErrorMapper constructor(private val moshi: Moshi, private val mode: Int) : Function<Throwable, Any> {
    /**
     * Both modes build the same requestInfo. They differ only in how the result is wrapped.
     */
    override fun apply(t: Throwable): Any = when (mode) {
        0 -> when {
            // Only statuses of 300 or above with an error body are mapped. Anything else hands the
            // original t to Single.error.
            t is HttpException && t.code() >= 300 -> t.response()?.let { resp ->
                resp.errorBody()?.let {
                    val request = resp.raw().request
                    val code = t.code()
                    // The request body is captured with the password masked. A null payload is
                    // stored as "null".
                    val payload = runSafely(RequestBodyRedactor(request))
                    val path = request.url.encodedPath

                    // string() consumes the error body, so it is read once and reused for parsing
                    // and requestInfo.
                    val error = it.string()

                    val apiError = runCatching { moshi.adapter(ApiError::class.java).fromJson(error) }.getOrNull()

                    val apiErrorModel = toApiErrorModel(apiError)
                        ?.apply { requestInfo = mapOf("http_status" to code, "path" to path, "message" to (apiError?.message ?: "null"), "body" to error, "payload" to (payload ?: "null")) }

                    // This falls back to t when no failure can be built from the parsed body.
                    Single.error<Any>(toApiErrorFailure(apiErrorModel) ?: t)
                }
            } ?: Single.error<Any>(Objects.requireNonNull(t, "exception is null"))
            else -> Single.error<Any>(Objects.requireNonNull(t, "exception is null"))
        }
        else -> when {
            // This mirrors mode 0 but wraps results with Completable.error and CompletableError.
            t is HttpException && t.code() >= 300 -> t.response()?.let { resp ->
                resp.errorBody()?.let {
                    val request = resp.raw().request
                    val code = t.code()
                    val payload = runSafely(RequestBodyRedactorCopy(request))
                    val path = request.url.encodedPath

                    val error = it.string()

                    val apiError = runCatching { moshi.adapter(ApiError::class.java).fromJson(error) }.getOrNull()

                    val apiErrorModel = toApiErrorModel(apiError)
                        ?.apply { requestInfo = mapOf("http_status" to code, "path" to path, "message" to (apiError?.message ?: "null"), "body" to error, "payload" to (payload ?: "null")) }

                    Completable.error(toApiErrorFailure(apiErrorModel) ?: t)
                }
            } ?: CompletableError(Objects.requireNonNull(t, "error is null"))
            else -> CompletableError(Objects.requireNonNull(t, "error is null"))
        }
    }
}
