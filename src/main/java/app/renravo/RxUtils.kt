package app.renravo

import analytics.EventLogger
import app.addcard.ui.ErrorHandler
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Completable

/**
 * Completable helpers of the interactors: each returns the work with its errors reported to the
 * event logger under the caller's site number.
 */
object RxUtils {
    fun logErrors(logger: EventLogger, site: Int, source: CompletableSource): Completable =
        Completable.wrap(source).doOnError(ErrorHandler(logger, site))

    fun logEvent(logger: EventLogger, site: Int, source: CompletableSource): Completable = logErrors(logger, site, source)

    fun withErrorLogging(logger: EventLogger, site: Int, source: CompletableSource): Completable =
        logErrors(logger, site, source)

    fun applyOn(logger: EventLogger, site: Int, source: CompletableSource): Completable = logErrors(logger, site, source)
}
