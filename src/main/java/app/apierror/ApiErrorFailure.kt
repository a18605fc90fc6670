/*
 * Wraps an ApiErrorModel in a bus event, and the subclass names the kind of error.
 * toApiErrorFailure picks the subclass from the error code.
 */
package app.apierror

import app.core.base.BusEvent

sealed class ApiErrorFailure(val error: ApiErrorModel) : BusEvent() {

    class InternalServerFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class InvalidDeliveryLocationFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class InvalidOrderItemMultipleFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class InvalidParameterFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class InvalidPasswordFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class InvalidPromoCodeFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class NotFoundFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class StripeErrorFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class UnauthorizedFailure(error: ApiErrorModel) : ApiErrorFailure(error)
    class UnknownFailure(error: ApiErrorModel) : ApiErrorFailure(error)

    /**
     * The event's title, subtitle and message come from the model's debugDescription, title and
     * message, in that order, so the event title shows the debug text.
     */
    override val title: String?
        get() = error.debugDescription

    override val subtitle: String?
        get() = error.title

    override val message: String?
        get() = error.message
}
