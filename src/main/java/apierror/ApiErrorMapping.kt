package apierror

import app.apierror.ApiErrorFailure
import app.apierror.ApiErrorModel
import app.apierror.toApiErrorFailure
import com.calnolix.codegen.models.FatSecretError

/** The failure a food-database error stands for, or null when the response carried none. */
fun mapApiError(error: FatSecretError?): ApiErrorFailure? =
    error?.let { toApiErrorFailure(ApiErrorModel(code = it.code?.toString(), message = it.message)) }
