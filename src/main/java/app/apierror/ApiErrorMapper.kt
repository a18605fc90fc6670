/*
 * Turns a generated ApiError into an ApiErrorModel, then sorts that model into an ApiErrorFailure
 * subclass by its code. Callers run toApiErrorModel first and pass its result to
 * toApiErrorFailure, which returns null whenever the first step did.
 */
package app.apierror

import com.calnolix.codegen.models.ApiError
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.modules.base.view.DialogAction

fun toApiErrorModel(e: ApiError?): ApiErrorModel? {
    if (e == null) return null
    // An error without a code gives no model at all, so it never reaches UnknownFailure.
    // requestInfo is left at its null default.
    if (e.code == null) return null
    return ApiErrorModel(
        code = e.code?.value,
        debugDescription = e.debugDescription,
        message = e.message,
        actions = e.actions
            ?.mapNotNull {
                // Actions that lack a title are dropped from the list.
                val title = it.title ?: return@mapNotNull null

                // Only "destructive" and "cancel" get their own styles; a null style or any other
                // value, such as "default", becomes POSITIVE.
                val style = when (it.style) {
                    "destructive" -> DialogAction.ButtonStyle.DESTRUCTIVE
                    "cancel" -> DialogAction.ButtonStyle.NEGATIVE
                    else -> DialogAction.ButtonStyle.POSITIVE
                }

                ApiErrorActionModel(
                    title = title,
                    style = style,
                    linkUrl = it.linkUrl
                )
            },
        title = e.title
    )
}

fun toApiErrorFailure(d: ApiErrorModel?): ApiErrorFailure? {

    if (d == null) {
        return null
    }

    // The code is compared with string resources read through RootApp.shared, so the app instance
    // must already exist. The first matching branch wins, and a code that matches none falls to
    // UnknownFailure.
    return d.code.let { code ->
        when (code) {
            RootApp.shared.getString(R.string.api_error_code_internal_server) -> ApiErrorFailure.InternalServerFailure(d)
            RootApp.shared.getString(R.string.api_error_code_invalid_delivery_location) -> ApiErrorFailure.InvalidDeliveryLocationFailure(d)
            RootApp.shared.getString(R.string.api_error_code_invalid_parameter) -> ApiErrorFailure.InvalidParameterFailure(d)
            RootApp.shared.getString(R.string.api_error_code_invalid_order_item_multiple) -> ApiErrorFailure.InvalidOrderItemMultipleFailure(d)
            RootApp.shared.getString(R.string.api_error_code_invalid_password) -> ApiErrorFailure.InvalidPasswordFailure(d)
            RootApp.shared.getString(R.string.api_error_code_invalid_promo_code) -> ApiErrorFailure.InvalidPromoCodeFailure(d)
            RootApp.shared.getString(R.string.api_error_code_not_found) -> ApiErrorFailure.NotFoundFailure(d)
            RootApp.shared.getString(R.string.api_error_code_stripe_error) -> ApiErrorFailure.StripeErrorFailure(d)
            RootApp.shared.getString(R.string.api_error_code_unauthorized) -> ApiErrorFailure.UnauthorizedFailure(d)
            else -> ApiErrorFailure.UnknownFailure(d)
        }
    }
}
