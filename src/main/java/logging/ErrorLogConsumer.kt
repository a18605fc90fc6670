package logging

import app.actions.EventLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reports each error a stream runs into to the analytics tracker. [kind] names the call site.
 */
class ErrorLogConsumer(private val eventLogger: EventLogger, val kind: Int) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        eventLogger.logError(error)
    }
}
