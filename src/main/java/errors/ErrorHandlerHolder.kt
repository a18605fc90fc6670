package errors

/**
 * Holds the app-wide error listener; the most recently created interactor registers itself here.
 */
object ErrorHandlerHolder {
    @JvmStatic
    var listener: Any? = null
}
