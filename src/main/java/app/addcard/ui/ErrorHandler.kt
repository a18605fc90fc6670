package app.addcard.ui

import analytics.EventLogger

/**
 * Reports a stream's error to the event logger; other values pass by. [site] names the call site
 * that installed it.
 */
class ErrorHandler(private val logger: EventLogger, val site: Int = 0) :
    io.reactivex.rxjava3.functions.Consumer<Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun accept(value: Any?) {
        if (value is Throwable) (logger as? app.actions.EventLogger)?.logError(value)
    }
}
